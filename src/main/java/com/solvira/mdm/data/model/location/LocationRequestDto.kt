package com.solvira.mdm.data.model.location
