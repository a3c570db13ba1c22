/*
 * Passes calls through to a UserPacksRepository to list, fetch by key, and remove the packs the
 * user owns.
 */
package com.zallevel.acrobatic.service;

import com.zallevel.acrobatic.model.entities.UserPack;
import com.zallevel.acrobatic.model.repository.UserPacksRepository;

import java.util.ArrayList;

public class UserPackService {
    private UserPacksRepository userPacksRepository = new UserPacksRepository();

    public ArrayList<UserPack> getUserPacks() {
        return userPacksRepository.getPacks();
    }

    /**
     * Returns the same list as getUserPacks, since both call getPacks on the repository.
     */
    public ArrayList<UserPack> getTestUserPacks() {
        return userPacksRepository.getPacks();
    }

    public UserPack getUserPack(String key) {
        return userPacksRepository.getByKey(key);
    }

    public void remove(UserPack userPack) {
        userPacksRepository.remove(userPack);
    }
}
