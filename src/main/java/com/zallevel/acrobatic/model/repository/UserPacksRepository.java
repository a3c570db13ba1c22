/*
 * Records purchases as UserPack rows keyed by pack key, storing the order ids of the coins spent
 * and the purchase time. It reads them back with the matching catalogue Pack attached through its
 * own PackRepository. Ownership is decided only by whether a row with the pack's key exists.
 */
package com.zallevel.acrobatic.model.repository;

import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.entities.UserPack;
import com.zallevel.acrobatic.model.entities.UserPackDao;
import com.zallevel.acrobatic.service.CoinsManager;

import java.util.ArrayList;
import java.util.Iterator;

public class UserPacksRepository extends LocalRepository<UserPack> {

    private PackRepository packRepository;

    public UserPacksRepository() {
        super(UserPack.class);
        packRepository = new PackRepository();
    }

    public ArrayList<UserPack> getPacks() {
        ArrayList<UserPack> userPacks = super.getAll();
        Iterator<UserPack> iterator = userPacks.iterator();
        // Rows whose key matches no catalogue pack are dropped from the returned list only; their
        // database rows stay in place.
        while(iterator.hasNext()){
            UserPack userPack = iterator.next();
            //ottenere l'effettivo pacchetto per quella key
            Pack pack = packRepository.getPackByKey(userPack.getKey());
            if(pack!=null){
                userPack.setPack(pack);
            }else{
                iterator.remove();
            }

        }

        return userPacks;
    }

    public UserPack getByKey(String key) {
        UserPack userPack = this.getDao().queryBuilder().where(
                UserPackDao.Properties.Key.eq(key)
        ).unique();

        Pack pack = packRepository.getPackByKey(userPack.getKey());
        userPack.setPack(pack);

        return userPack;
    }

    //ritornare una risposta
    public boolean add(Pack pack, ArrayList<CoinsManager.CoinsToWithDraw> coinsToWithDraw) {

        // The whole purchase record is built inside try, so any exception, from reading the order
        // ids or from the insert, is printed and reported as false instead of propagating.
        try {
            String ordersId = "";
            StringBuilder ordersStringBuilder = new StringBuilder();

            // A single withdrawal stores its order id as is. Several are joined with "; ", so ids
            // A and B give "A; B; " with a trailing separator, and an empty list gives an empty
            // string.
            if(coinsToWithDraw.size()==1){
                ordersId = coinsToWithDraw.get(0).getCoinsItem().getOrderId();
            }else{
                for(CoinsManager.CoinsToWithDraw coinsItem : coinsToWithDraw){
                    ordersStringBuilder.append(coinsItem.getCoinsItem().getOrderId()+"; ");
                }
                ordersId = ordersStringBuilder.toString();
            }

            UserPack userPack = new UserPack();
            userPack.setKey(pack.getKey());
            userPack.setUsed(false);
            userPack.setOrderId(ordersId);
            // Purchase time in milliseconds since the epoch; used is false until the pack is
            // consumed elsewhere.
            userPack.setPurchaseTime(System.currentTimeMillis());

            super.create(userPack);

            return true;
        }catch (Exception e){
            e.printStackTrace();

            return false;
        }

    }

    //se l'utente ha il pack ritorna true
    public boolean userOwnsPack(Pack pack) {
        // Only the presence of a row with this key matters; the row itself is not used.
        UserPack userPack = (UserPack) this.getDao().queryBuilder().where(
                UserPackDao.Properties.Key.eq(pack.getKey())
        ).unique();

        if(userPack!=null){
            return true;
        }else{
            return false;
        }
    }

    public void remove(UserPack userPack) {
        super.delete(userPack);
    }
}
