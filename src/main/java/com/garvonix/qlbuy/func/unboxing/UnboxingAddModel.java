/*
 * Turns the post inputs into a multipart upload. The id and the text become text/plain parts, and
 * each path becomes an "imgs" file part named after its file. The API call's Observable is then
 * returned.
 */
package com.garvonix.qlbuy.func.unboxing;

import com.garvonix.qlbuy.bean.BaseRequestBean;
import com.garvonix.qlbuy.common.HttpHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Observable;

public class UnboxingAddModel implements UnboxingAddContract.IModel {
    @Override
    public Observable<BaseRequestBean> addUnboxing(int commodityId, String text, List<String> imgPaths) {
        MediaType plain = MediaType.parse("text/plain");
        List<MultipartBody.Part> imgs = new ArrayList<>();
        for (String path : imgPaths) {
            // The file is not read here; a RequestBody made from a File reads it when the request
            // is written, so a file removed in between fails at that point.
            File file = new File(path);
            imgs.add(MultipartBody.Part.createFormData("imgs", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        return HttpHelper.getApiHelper().unboxingAdd(RequestBody.create(plain, String.valueOf(commodityId)),
                RequestBody.create(plain, text), imgs);
    }
}
