/*
 * Declares a Retrofit GET of Get_music_list that returns the music category data.
 */
package com.ixviro.videoeditor.Api;

import editor.model.MusicCategory;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {

    @GET("Get_music_list")
    Call<MusicCategory> getMusicData();
}
