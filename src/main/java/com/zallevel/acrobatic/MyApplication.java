/*
 * Sets up process-wide state when the Android application starts. It stores itself as a static
 * context and opens the greenDAO database, keeping one shared session. It then seeds the pack
 * catalogue on first launch and creates the coins manager singleton. Other code reaches the
 * context and session only through the static getters, so both are null until onCreate has run.
 * Seeding is guarded by a boolean in private preferences, which is set only after every pack
 * insert has gone through.
 */
package com.zallevel.acrobatic;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.zallevel.acrobatic.model.entities.DaoMaster;
import com.zallevel.acrobatic.model.entities.DaoSession;
import com.zallevel.acrobatic.model.entities.Pack;
import com.zallevel.acrobatic.model.repository.PackRepository;
import com.zallevel.acrobatic.service.CoinsManager;

public class MyApplication extends Application {

    /**
     * Single session shared by every repository, since LocalRepository takes its DAO from here;
     * assigned once in openDB.
     */
    private static DaoSession daoSession;

    /**
     * Set to the application instance itself, so it lives as long as the process.
     */
    private static Context context;



    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // openDB must come first, because createPacks builds a PackRepository whose constructor
        // reads the static session and would hit null otherwise.
        openDB();
        checkAndCreatePacks();
        //inizializza coins manager
        CoinsManager.getInstance();
    }

    private void openDB() {
        //apre il database
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "acrobatic-db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // All DAOs handed out later come from this one session, so they share its identity caches.
        daoSession = daoMaster.newSession();
    }

    private void checkAndCreatePacks() {
        //verifica se è necessario creare i pacchetti iniziali
        SharedPreferences pref = getSharedPreferences("packs", Context.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install always goes through seeding.
        boolean packsWrited = pref.getBoolean("packs", false);
        if(!packsWrited){
            //non sono mai stati creati
            //creo i packs
            try{
                // If any insert throws, the flag is never written, and the next launch runs
                // createPacks again from the start.
                createPacks();
                //imposto che i pacchetti sono stati scritti nel db
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("packs", true);
                // commit writes synchronously, so the flag is on disk before onCreate continues.
                editor.commit();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }


    private void createPacks(){
        // Inserts eight packs, four tiers for each game, with the same ladder of price and consult
        // time in both: 5/30, 10/60, 20/150 and 30/200. Each key is distinct because getPackByKey
        // and the user pack rows find a pack by its key.
        String descCoC = "Come sfruttare al meglio le tue truppe in Clan War e Multiplayer," +
                " build base Coppe e War.";

        String descRoyale = "Come sfruttare al meglio le tue carte nelle Sfide e in Multiplayer, " +
                "migliori deck e come usarli.";

        PackRepository packRepository = new PackRepository();

        //CoC
        Pack packInizialeCoC = new Pack();
        // The name is shared across games; only game and key tell the CoC and Royale tiers apart.
        packInizialeCoC.setName("Pacchetto iniziale");
        packInizialeCoC.setGame("clans");
        packInizialeCoC.setConsultTime(30);
        packInizialeCoC.setDescription(descCoC);
        packInizialeCoC.setPrice(5);
        packInizialeCoC.setKey("CoCiniziale");
        packInizialeCoC.setContent("");
        packRepository.create(packInizialeCoC);

        Pack packBaseCoC = new Pack();
        packBaseCoC.setName("Pacchetto base");
        packBaseCoC.setGame("clans");
        packBaseCoC.setConsultTime(60);
        packBaseCoC.setDescription(descCoC);
        packBaseCoC.setPrice(10);
        packBaseCoC.setKey("CoCbase");
        packBaseCoC.setContent("");
        packRepository.create(packBaseCoC);

        Pack packIntermedioCoC = new Pack();
        packIntermedioCoC.setName("Pacchetto intermedio");
        packIntermedioCoC.setGame("clans");
        packIntermedioCoC.setConsultTime(150);
        packIntermedioCoC.setDescription(descCoC);
        packIntermedioCoC.setPrice(20);
        packIntermedioCoC.setKey("CoCintermedio");
        packIntermedioCoC.setContent("");
        packRepository.create(packIntermedioCoC);

        Pack packAvanzatoCoC = new Pack();
        packAvanzatoCoC.setName("Pacchetto avanzato");
        packAvanzatoCoC.setGame("clans");
        packAvanzatoCoC.setConsultTime(200);
        packAvanzatoCoC.setDescription(descCoC);
        packAvanzatoCoC.setPrice(30);
        packAvanzatoCoC.setKey("CoCavanzato");
        packAvanzatoCoC.setContent("");
        packRepository.create(packAvanzatoCoC);

        //Royale

        Pack packInizialeRoyale = new Pack();
        // Mirrors the CoC tiers above with the Royale description and keys.
        packInizialeRoyale.setName("Pacchetto iniziale");
        packInizialeRoyale.setGame("royale");
        packInizialeRoyale.setConsultTime(30);
        packInizialeRoyale.setDescription(descRoyale);
        packInizialeRoyale.setPrice(5);
        packInizialeRoyale.setKey("RoyaleIniziale");
        packInizialeRoyale.setContent("");
        packRepository.create(packInizialeRoyale);

        Pack packBaseRoyale = new Pack();
        packBaseRoyale.setName("Pacchetto base");
        packBaseRoyale.setGame("royale");
        packBaseRoyale.setConsultTime(60);
        packBaseRoyale.setDescription(descRoyale);
        packBaseRoyale.setPrice(10);
        packBaseRoyale.setKey("RoyaleBase");
        packBaseRoyale.setContent("");
        packRepository.create(packBaseRoyale);

        Pack packIntermedioRoyale = new Pack();
        packIntermedioRoyale.setName("Pacchetto intermedio");
        packIntermedioRoyale.setGame("royale");
        packIntermedioRoyale.setConsultTime(150);
        packIntermedioRoyale.setDescription(descRoyale);
        packIntermedioRoyale.setPrice(20);
        packIntermedioRoyale.setKey("RoyaleIntermedio");
        packIntermedioRoyale.setContent("");
        packRepository.create(packIntermedioRoyale);

        Pack packAvanzatoRoyale = new Pack();
        packAvanzatoRoyale.setName("Pacchetto avanzato");
        packAvanzatoRoyale.setGame("royale");
        packAvanzatoRoyale.setConsultTime(200);
        packAvanzatoRoyale.setDescription(descRoyale);
        packAvanzatoRoyale.setPrice(30);
        packAvanzatoRoyale.setKey("RoyaleAvanzato");
        packAvanzatoRoyale.setContent("");
        packRepository.create(packAvanzatoRoyale);
    }
}
