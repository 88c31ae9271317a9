/*
 * Builds, once at class load, two ordinal-indexed lookup tables that turn ExtensionTypeDto and
 * UploadStatusDto constants into small case numbers. Each array is sized to its enum's current
 * constant count, and every slot not assigned stays 0, a value no listed constant is given.
 */
package app.upload.switchmap;

import com.solvira.knowledge_base.data.model.ExtensionTypeDto;
import com.solvira.knowledge_base.data.model.UploadStatusDto;

// Maps enum ordinals to the case numbers used by switches over these enums.
public abstract class UploadSwitchMaps {
    public static final int[] $SwitchMap$com$solvira$knowledge_base$data$model$ExtensionTypeDto;
    public static final int[] $SwitchMap$com$solvira$knowledge_base$data$model$UploadStatusDto;

    static {
        int[] extensionTypes = new int[ExtensionTypeDto.values().length];
        // Each assignment sits in its own try, so a constant absent from the enum at run time
        // raises NoSuchFieldError that only leaves its slot 0 instead of failing class
        // initialisation.
        try {
            extensionTypes[ExtensionTypeDto.CSV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.DOC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.DOCX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.NINJA_DOC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // PDF's slot, at index PDF.ordinal(), holds 5 whatever position PDF has in the enum.
            extensionTypes[ExtensionTypeDto.PDF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.PPS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.PPSX.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.PPT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.PPTX.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.XLS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            extensionTypes[ExtensionTypeDto.XLSX.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solvira$knowledge_base$data$model$ExtensionTypeDto = extensionTypes;
        int[] uploadStatuses = new int[UploadStatusDto.values().length];
        // Only SUCCESS gets a number; every other status keeps 0.
        try {
            uploadStatuses[UploadStatusDto.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solvira$knowledge_base$data$model$UploadStatusDto = uploadStatuses;
    }
}
