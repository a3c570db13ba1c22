/*
 * Contract for services that list the packs offered by a store.
 */
package com.zallevel.acrobatic.service;

import com.zallevel.acrobatic.model.entities.Pack;

import java.util.ArrayList;

public interface PackageStoreService {

    ArrayList<Pack> getPacks();
}
