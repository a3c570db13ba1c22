/*
 * Supplies the store's pack list for the game key "royale", handing the whole lookup to its own
 * PackRepository.
 */
package com.zallevel.acrobatic.service;

import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.repository.PackRepository;

import java.util.ArrayList;

public class RoyalePackStoreService implements PackageStoreService {
    private PackRepository packRepository = new PackRepository();

    @Override
    public ArrayList<Pack> getPacks() {
        return packRepository.getPacksByGame("royale");
    }
}
