package com.belvodor.commonsdk.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart parts for file uploads.
 */
public class UploadFileUtil {

    private UploadFileUtil() {
    }

    /**
     * One form-data part named partName holding the file at filePath, sent under the file's name.
     */
    public static MultipartBody.Part buildFileBody(String partName, String filePath) {
        File file = new File(filePath);
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), body);
    }
}
