package mdmremote

import app.network2.MdmApi

class MdmRepository(val service: MdmApi)
