/*
 * Holds one download record built from a create-or-modify download request. It has a main-data
 * holder, before and after readings on the outer object (dates, plancha times, consumo, vapor,
 * liquido, presion, locks) and a list of per-tank holders. The request constructor passes each
 * request value that is neither null nor empty to the matching setter, so anything absent from the
 * request stays unset. Each value field is paired with a boolean that starts true; its setter
 * clears the boolean and its init method sets it again. Getters return the default (0, null or an
 * empty string) when a value is unset, so callers read the IsNull flag to tell unset from a real
 * zero.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenBdiShpCreateModifyDownloadRequest;

import isf.servlets.InvalidRequest;

import java.sql.Timestamp;
import java.util.Vector;

/**
 * There are two ways to build this object. The no-arg constructor leaves every value unset and
 * both inner holders null. The request constructor creates the main holder, one tank holder per
 * request tank and the tank list. The inner holder classes are non-static, so code outside this
 * class can only create them through an instance of it.
 */
public class CenBdiShpDownloadData {
    
    /**
     * Created only by the request constructor. After the no-arg constructor, getDownloadMainData
     * returns null.
     */
    private CenShpDownloadMainData downloadMainData = null;
    /**
     * Reassigned on each pass of the constructor's tank loop. Afterwards it points at the last
     * tank built, which is also the last element of the tank list. It stays null when the request
     * has no tanks.
     */
    private CenShpDownloadTankData downloadTankData = null;
    
    /**
     * Value/flag pair: the value starts at its default and the flag at true ("unset"). The setter
     * stores a value and clears the flag; the init method restores both.
     */
    private Long _lIdDescarga = new Long(0);
    private boolean _bIdDescargaNull = true;
    
    private Long _lNumSecuencia = new Long(0);
    private boolean _bNumSecuenciaNull = true;
    
    private Long _lIdTank = new Long(0);
    private boolean _bIdTankNull = true;
    
    /**
     * Written by setFlagAd and read back through getFlagAD, which turns null and the text "null"
     * into an empty string.
     */
    private String _szFlagAD = null;
    private boolean _bFlagADNull = true;
    
    private Timestamp _tsDateBefore = null;
    private boolean _bDateBeforeNull = true;
    
    private Timestamp _tsDateAfter = null;
    private boolean _bDateAfterNull = true;
    
    private Timestamp _tsFechaPlanchaBefore = null;
    private boolean _bFechaPlanchaBeforeNull = true;
    
    private Timestamp _tsFechaPlanchaAfter = null;
    private boolean _bFechaPlanchaAfterNull = true;
    
    /**
     * A double reading cannot hold null, so 0 is both the default and a legal reading. Only the
     * paired flag tells an unset reading from a real 0.0, and the same holds for every double
     * reading below.
     */
    private double _dConsumoBefore = 0;
    private boolean _bConsumoBeforeNull = true;
    
    private double _dConsumoAfter = 0;
    private boolean _bConsumoAfterNull = true;
    
    private double _dVaporBefore = 0;
    private boolean _bVaporBeforeNull = true;
    
    private double _dVaporAfter = 0;
    private boolean _bVaporAfterNull = true;
    
    private double _dLiquidoBefore = 0;
    private boolean _bLiquidoBeforeNull = true;
    
    private double _dLiquidoAfter = 0;
    private boolean _bLiquidoAfterNull = true;
    
    private double _dPresionBefore = 0;
    private boolean _bPresionBeforeNull = true;
    
    private double _dPresionAfter = 0;
    private boolean _bPresionAfterNull = true;
    
    private Long _lOptimistLock = new Long(0);
    private boolean _bOptimistLockNull = true;
    
    /**
     * Lock values for the before and after parts. They are filled only from getDownloadBefore and
     * getDownloadAfter respectively.
     */
    private Long _lOptimistLockBefore = new Long(0);
    private boolean _bOptimistLockBeforeNull = true;
    
    private Long _lOptimistLockAfter = new Long(0);
    private boolean _bOptimistLockAfterNull = true;
    
    /**
     * Raw Vector whose elements, as filled by the request constructor, are CenShpDownloadTankData
     * objects in request index order.
     */
    private Vector _vDownloadTankList = null;
    private boolean _bDownloadTankListNull = true;
    
    public CenBdiShpDownloadData() {
    }
    
    public CenShpDownloadMainData getDownloadMainData() {
        return this.downloadMainData;
    }
    
    public CenShpDownloadTankData getDownloadTankData() {
        return this.downloadTankData;
    }
    
    /**
     * Reads the three sub-requests and each tank by index, copying every present value through the
     * setters. A value that is null or empty leaves its target unset, so a modify request that
     * omits a field gives an unset field, not a cleared one.
     */
    public CenBdiShpDownloadData(ICenBdiShpCreateModifyDownloadRequest createModifyDownloadRequest) throws InvalidRequest {
        Vector vTanks = new Vector();
        int iTanks = 0;
        // The three sub-request objects are dereferenced below without a null check, so the
        // request must supply all three. Otherwise the first getter call throws
        // NullPointerException.
        ICenBdiShpCreateModifyDownloadRequest.Download downloadRequest = createModifyDownloadRequest.getDownload();
        ICenBdiShpCreateModifyDownloadRequest.DownloadBefore downloadBeforeRequest = createModifyDownloadRequest.getDownloadBefore();
        ICenBdiShpCreateModifyDownloadRequest.DownloadAfter downloadAfterRequest = createModifyDownloadRequest.getDownloadAfter();
        ICenBdiShpCreateModifyDownloadRequest.Tank downloadTankRequest = null;
        
        // The main holder is created before any field is read, so it exists even when every main
        // field is absent.
        this.downloadMainData = new CenShpDownloadMainData();
        
        // For Long values only the null test can pass, because a Long never equals a String. The
        // empty-string test matters only for text values such as cargo and pais.
        if (!(downloadRequest.getIdDescarga() == null || downloadRequest.getIdDescarga().equals("")))
            this.downloadMainData.setIdDescarga(downloadRequest.getIdDescarga());
            
        if (!(downloadRequest.getIdBuque() == null || downloadRequest.getIdBuque().equals("")))
            this.downloadMainData.setIdBuque(downloadRequest.getIdBuque());
            
        // An empty cargo string is skipped, so getCargoIsNull stays true and getCargo stays null
        // rather than becoming an empty string.
        if (!(downloadRequest.getCargo() == null || downloadRequest.getCargo().equals("")))
            this.downloadMainData.setCargo(downloadRequest.getCargo());
            
        if (!(downloadRequest.getPais() == null || downloadRequest.getPais().equals("")))
            this.downloadMainData.setPais(downloadRequest.getPais());
            
        if (!(downloadRequest.getPuerto() == null || downloadRequest.getPuerto().equals("")))
            this.downloadMainData.setPuerto(downloadRequest.getPuerto());
            
        if (!(downloadRequest.getOptimistLock() == null || downloadRequest.getOptimistLock().equals("")))
            this.downloadMainData.setOptimistLock(downloadRequest.getOptimistLock());
        
        if (!(downloadRequest.getIdGcNumSecuencia() == null || downloadRequest.getIdGcNumSecuencia().equals("")))
            this.downloadMainData.setIdGcNumSecuencia(downloadRequest.getIdGcNumSecuencia());
            
        if (!(downloadRequest.getOptimistSecuencia() == null || downloadRequest.getOptimistSecuencia().equals("")))
            this.downloadMainData.setOptimistSecuencia(downloadRequest.getOptimistSecuencia());
            
        if(!(downloadRequest.getIdGcNumSecuenciaAnt() == null || downloadRequest.getIdGcNumSecuenciaAnt().equals("")))
            this.downloadMainData.setIdGcNumSecuenciaAnt(downloadRequest.getIdGcNumSecuenciaAnt());
            
       
        // The date is turned into a Timestamp with Timestamp.valueOf. The null/empty test comes
        // first, so valueOf is never handed a missing value.
        if (!(downloadBeforeRequest.getDateBefore() == null || downloadBeforeRequest.getDateBefore().equals("")))
            this.setDateBefore(Timestamp.valueOf(downloadBeforeRequest.getDateBefore()));
            
        // The value is unboxed into the double parameter of setConsumoBefore. The null test in
        // front keeps a null from being unboxed, which would throw NullPointerException; the same
        // guard protects every numeric reading below.
        if (!(downloadBeforeRequest.getConsumo() == null || downloadBeforeRequest.getConsumo().equals("")))
            this.setConsumoBefore(downloadBeforeRequest.getConsumo());
            
        if (!(downloadBeforeRequest.getVapor() == null || downloadBeforeRequest.getVapor().equals("")))
            this.setVaporBefore(downloadBeforeRequest.getVapor());
            
        if (!(downloadBeforeRequest.getLiquido() == null || downloadBeforeRequest.getLiquido().equals("")))
            this.setLiquidoBefore(downloadBeforeRequest.getLiquido());
            
        if (!(downloadBeforeRequest.getPresion() == null || downloadBeforeRequest.getPresion().equals("")))
            this.setPresionBefore(downloadBeforeRequest.getPresion());
            
        if (!(downloadBeforeRequest.getOptimistLock() == null || downloadBeforeRequest.getOptimistLock().equals("")))
            this.setOptimistLockBefore(downloadBeforeRequest.getOptimistLock());
            
        // The plancha start goes into the before part and the plancha end (getFinPlancha, further
        // down) into the after part. Both are converted the same way as the dates.
        if (!(downloadBeforeRequest.getInicioPlancha() == null || downloadBeforeRequest.getInicioPlancha().equals("")))
            this.setFechaPlanchaBefore(Timestamp.valueOf(downloadBeforeRequest.getInicioPlancha()));
        
        
        if (!(downloadAfterRequest.getDateAfter() == null || downloadAfterRequest.getDateAfter().equals("")))
            this.setDateAfter(Timestamp.valueOf(downloadAfterRequest.getDateAfter()));
            
        if (!(downloadAfterRequest.getConsumo() == null || downloadAfterRequest.getConsumo().equals("")))
            this.setConsumoAfter(downloadAfterRequest.getConsumo());
            
        if (!(downloadAfterRequest.getVapor() == null || downloadAfterRequest.getVapor().equals("")))
            this.setVaporAfter(downloadAfterRequest.getVapor());
            
        if (!(downloadAfterRequest.getLiquido() == null || downloadAfterRequest.getLiquido().equals("")))
            this.setLiquidoAfter(downloadAfterRequest.getLiquido());
            
        if (!(downloadAfterRequest.getPresion() == null || downloadAfterRequest.getPresion().equals("")))
            this.setPresionAfter(downloadAfterRequest.getPresion());
            
        if (!(downloadAfterRequest.getOptimistLock() == null || downloadAfterRequest.getOptimistLock().equals("")))
            this.setOptimistLockAfter(downloadAfterRequest.getOptimistLock());
            
        if (!(downloadAfterRequest.getFinPlancha() == null || downloadAfterRequest.getFinPlancha().equals("")))
            this.setFechaPlanchaAfter(Timestamp.valueOf(downloadAfterRequest.getFinPlancha()));
            
        
        // The tank count bounds the loop. getTank is called with each index from 0 to count - 1
        // exactly once.
        iTanks = createModifyDownloadRequest.getTankCount();
        
        for (int i = 0; i < iTanks; i++) { 
            // A fresh holder per index keeps tanks from sharing state. Assigning it to the field
            // rather than a local means the field ends up holding the last tank.
            downloadTankData = new CenShpDownloadTankData();
            downloadTankRequest = createModifyDownloadRequest.getTank(i);
            // A tank whose id is absent is still added to the list, with getIdTankIsNull true.
            // Callers must check the flag instead of assuming each element has an id.
            if (!(downloadTankRequest.getIdTank() == null || downloadTankRequest.getIdTank().equals(""))){
                downloadTankData.setIdTank(downloadTankRequest.getIdTank());
            }
            
            if (!(downloadTankRequest.getFlagAd() == null || downloadTankRequest.getFlagAd().equals(""))){
                downloadTankData.setFlagAD(downloadTankRequest.getFlagAd());
            }
            
            // The volume is unboxed into setVolumen's double parameter. The null test ahead of it
            // prevents a NullPointerException.
            if (!(downloadTankRequest.getVolumen() == null || downloadTankRequest.getVolumen().equals(""))){
                downloadTankData.setVolumen(downloadTankRequest.getVolumen());
            }
            
            if (!(downloadTankRequest.getOptimistLock() == null || downloadTankRequest.getOptimistLock().equals(""))){
                downloadTankData.setOptimistLock(downloadTankRequest.getOptimistLock());
            }
            
            // Every tank is appended, even one whose fields are all absent, so the list size
            // always equals getTankCount.
            vTanks.addElement(downloadTankData);
        }
        
        // The list is set even when it is empty. With zero tanks, getDownloadTankList returns an
        // empty Vector and getDownloadTankListIsNull is false.
        this.setDownloadTankList(vTanks);
    }    
    
    /**
     * Per-tank values taken from one request tank entry. Being an inner class, each instance is
     * tied to the CenBdiShpDownloadData that created it.
     */
    public class CenShpDownloadTankData {
        
        private Long _lIdDescarga = new Long(0);
        private boolean _bIdDescargaNull = true;
        
        private Long _lIdTank = new Long(0);
        private boolean _bIdTankNull = true;
        
        private String _szFlagAD = null;
        private boolean _bFlagADNull = true;
        
        private double _dVolumen = 0;
        private boolean _bVolumenNull = true;

        
        private Long _lOptimistLock = new Long(0);
        private boolean _bOptimistLockNull = true;

        
        public CenShpDownloadTankData () {
        }
        
        /**
         * A null argument is stored as is and still clears the flag, so getIdTank can return null
         * while getIdTankIsNull is false. The request constructor never passes null here.
         */
        public void setIdTank(Long lData) {
            _lIdTank = lData;
            _bIdTankNull = false;
        }
        /**
         * A null argument is ignored and leaves the earlier value and flag in place. To go back to
         * unset, call initFlagAD.
         */
        public void setFlagAD(String szData) {
            if (!(szData == null)){
                _szFlagAD = szData;
                _bFlagADNull = false;
            }
        }
        
        /**
         * Any double, 0 included, counts as set. For example, setVolumen(0) leaves getVolumen at 0
         * but turns getVolumenIsNull to false.
         */
        public void setVolumen(double dData) {
            _dVolumen = dData;
            _bVolumenNull = false;
        }
        
        public void setOptimistLock(Long lData) {
            _lOptimistLock = lData;
            _bOptimistLockNull = false;
        }
    
        /**
         * Getters return the stored value even when unset, giving 0 or null. Pair them with the
         * IsNull methods below.
         */
        public Long getIdTank() {
            return this._lIdTank;
        }
        
        public String getFlagAD() {
            return this._szFlagAD;
        }
        
        public double getVolumen() {
            return this._dVolumen;
        }
        
        public Long getOptimistLock() {
            return this._lOptimistLock;
        }
            
        /**
         * True until the matching setter runs, and true again after the matching init method or
         * initAll.
         */
        public boolean getIdTankIsNull() {
            return this._bIdTankNull;
        }
        
        public boolean getFlagADIsNull() {
            return this._bFlagADNull;
        }
        
        public boolean getVolumenIsNull() {
            return this._bVolumenNull;
        }
        
        public boolean getOptimistLockIsNull() {
            return this._bOptimistLockNull;
        }
        
        /**
         * Each init method restores one pair to its starting state: 0 or null, with the flag true.
         */
        public void initIdTank() {
            _lIdTank = new Long(0);
            _bIdTankNull = true;
        }
        
        public void initFlagAD() {
            _szFlagAD = null;
            _bFlagADNull = true;
        }
        
        public void initVolummen() {
            _dVolumen = 0;
            _bVolumenNull = true;
        }
        
        public void initOptimistLock() {
            _lOptimistLock = new Long(0);
            _bOptimistLockNull = true;
        }
        
        /**
         * Resets id, flag AD, volume and lock together. This matches calling the four single init
         * methods in turn.
         */
        public void initAll() {
            _lIdTank = new Long(0);
            _bIdTankNull = true;
            _szFlagAD = null;
            _bFlagADNull = true;
            _dVolumen = 0;
            _bVolumenNull = true;
            _lOptimistLock = new Long(0);
            _bOptimistLockNull = true;
        }
    }
    
    
    
    /**
     * Main download values taken from the request's Download part: ids, cargo, pais, puerto, lock
     * and the sequence values. Its value/flag rules match the tank holder.
     */
    public class CenShpDownloadMainData {
            
        private Long _lIdDescarga = new Long(0);
        private boolean _bIdDescargaNull = true;
        
        private Long _lIdBuque = new Long(0);
        private boolean _bIdBuqueNull = true;
        
        private String _szCargo = null;
        private boolean _bCargoNull = true;
        
        private String _szPais = null;
        private boolean _bPaisNull = true;
        
        private Long _lPuerto = new Long(0);
        private boolean _bPuertoNull = true;

        private Long _lOptimistLock = new Long(0);
        private boolean _bOptimistLockNull = true;
        
        private Long _lIdGcNumSecuencia = new Long(0);
        private boolean _bIdGcNumSecuenciaNull = true;
        
        private Long _lOptimistSecuencia = new Long(0);
        private boolean _bOptimistSecuenciaNull = true;
        
        private Long _lIdGcNumSecuenciaAnt = new Long(0);
        private boolean _bIdGcNumSecuenciaAntNull = true;
        
        public CenShpDownloadMainData() {
        }
    
        /**
         * The Long setters store null as is and still clear the flag. Only the String setters
         * below skip a null.
         */
        public void setIdDescarga(Long lData) {
            _lIdDescarga = lData;
            _bIdDescargaNull = false;
        }
        
        public void setIdBuque(Long lData) {
            _lIdBuque = lData;
            _bIdBuqueNull = false;
        }
        
        /**
         * A null argument is ignored, so an earlier cargo survives. An empty string would be
         * stored here, but the request constructor filters it out before calling.
         */
        public void setCargo(String szData) {
            if (!(szData == null)){
                _szCargo = szData;
                _bCargoNull = false;
            }
        }
        
        public void setPais(String szData) {
            if (!(szData == null)){
                _szPais = szData;
                _bPaisNull = false;
            }
        }
        
        public void setPuerto(Long lData) {
            _lPuerto = lData;
            _bPuertoNull = false;
        }
        
        public void setOptimistLock(Long lData) {
            _lOptimistLock = lData;
            _bOptimistLockNull = false;
        }
        
        public void setIdGcNumSecuencia(Long lData) {
            _lIdGcNumSecuencia = lData;
            _bIdGcNumSecuenciaNull = false;
        }
        
        public void setOptimistSecuencia(Long lData) {
            _lOptimistSecuencia = lData;
            _bOptimistSecuenciaNull = false;
        }
        
        public void setIdGcNumSecuenciaAnt(Long lData) {
            _lIdGcNumSecuenciaAnt = lData;
            _bIdGcNumSecuenciaAntNull = false;
        }
    
        /**
         * Each getter returns the stored value, which is 0 or null until its setter runs. The
         * matching IsNull method says which case applies.
         */
        public Long getIdDescarga() {
            return this._lIdDescarga;
        }
        
        public Long getIdBuque() {
            return this._lIdBuque;
        }
        
        public String getCargo() {
            return this._szCargo;
        }
        
        public String getPais() {
            return this._szPais;
        }
        
        public Long getPuerto() {
            return this._lPuerto;
        }
        
        public Long getOptimistLock() {
            return this._lOptimistLock;
        }
        
        public Long getIdGcNumSecuencia() {
            return this._lIdGcNumSecuencia;
        }
        
        public Long getOptimistSecuencia() {
            return this._lOptimistSecuencia;
        }
        
        public Long getIdGcNumSecuenciaAnt() {
            return this._lIdGcNumSecuenciaAnt;
        }
            
        /**
         * Each IsNull method reports whether the matching setter has run since creation or the
         * last init of that field.
         */
        public boolean getIdDescargaIsNull() {
            return this._bIdDescargaNull;
        }
        
        public boolean getIdBuqueIsNull() {
            return this._bIdBuqueNull;
        }
        
        public boolean getCargoIsNull() {
            return this._bCargoNull;
        }
        
        public boolean getPaisIsNull() {
            return this._bPaisNull;
        }
        
        public boolean getPuertoIsNull() {
            return this._bPuertoNull;
        }
        
        public boolean getOptimistLockIsNull() {
            return this._bOptimistLockNull;
        }
        
        public boolean getIdGcNumSecuenciaIsNull() {
            return this._bIdGcNumSecuenciaNull;
        }
        
        public boolean getOptimistSecuenciaIsNull() {
            return this._bOptimistSecuenciaNull;
        }
        
        public boolean getIdGcNumSecuenciaAntIsNull() {
            return this._bIdGcNumSecuenciaAntNull;
        }
        
        /**
         * Each init method sets one value back to 0 or null and marks it unset.
         */
        public void initIdDescarga() {
            _lIdDescarga = new Long(0);
            _bIdDescargaNull = true;
        }
        
        public void initIdBuque() {
            _lIdBuque = new Long(0);
            _bIdBuqueNull = true;
        }
        
        public void initCargo() {
            _szCargo = null;
            _bCargoNull = true;
        }
        
        public void initPais() {
            _szPais = null;
            _bPaisNull = true;
        }
        
        public void initPuerto() {
            _lPuerto = new Long(0);
            _bPuertoNull = true;
        }
        
        public void initOptimistLock() {
            _lOptimistLock = new Long(0);
            _bOptimistLockNull = true;
        }
        
        public void initIdGcNumSecuencia() {
            _lIdGcNumSecuencia = new Long(0);
            _bIdGcNumSecuenciaNull = true;
        }
        
        public void initOptimistSecuencia() {
            _lOptimistSecuencia = new Long(0);
            _bOptimistSecuenciaNull = true;
        }
        
        public void initIdGcNumSecuenciaAnt(){
            _lIdGcNumSecuenciaAnt = new Long(0);
            _bIdGcNumSecuenciaAntNull = true;
        }
        
        /**
         * Resets all nine main-data pairs at once. Each ends as it was right after construction.
         */
        public void initAll() {
            _lIdDescarga = new Long(0);
            _bIdDescargaNull = true;
            _lIdBuque = new Long(0);
            _bIdBuqueNull = true;
            _szCargo = null;
            _bCargoNull = true;
            _szPais = null;
            _bPaisNull = true;
            _lPuerto = new Long(0);
            _bPuertoNull = true;
            _lOptimistLock = new Long(0);
            _bOptimistLockNull = true;
            _lIdGcNumSecuencia = new Long(0);
            _bIdGcNumSecuenciaNull = true;
            _lOptimistSecuencia = new Long(0);
            _bOptimistSecuenciaNull = true;
            _lIdGcNumSecuenciaAnt = new Long(0);
            _bIdGcNumSecuenciaAntNull = true;
        }
    }
    
    /**
     * The only method that writes the outer flag AD value. Note the lower-case "d", unlike the
     * inner setter. A null argument is ignored.
     */
    public void setFlagAd(String szData) {
        if (!(szData == null)){
            _szFlagAD = szData;
            _bFlagADNull = false;
        }
    }
        
    /**
     * Each double setter stores any value, 0 included, and marks it set. The before and after
     * readings are separate pairs, so setting one leaves the other unset.
     */
    public void setConsumoBefore(double dData) {
        _dConsumoBefore = dData;
        _bConsumoBeforeNull = false;
    }
    
    public void setConsumoAfter(double dData) {
        _dConsumoAfter = dData;
        _bConsumoAfterNull = false;
    }
    
    public void setVaporBefore(double dData) {
        _dVaporBefore = dData;
        _bVaporBeforeNull = false;
    }
    
    public void setVaporAfter(double dData) {
        _dVaporAfter = dData;
        _bVaporAfterNull = false;
    }
    
    public void setPresionBefore(double dData) {
        _dPresionBefore = dData;
        _bPresionBeforeNull = false;
    }
    
    public void setPresionAfter(double dData) {
        _dPresionAfter = dData;
        _bPresionAfterNull = false;
    }
    
    public void setLiquidoBefore(double dData) {
        _dLiquidoBefore = dData;
        _bLiquidoBeforeNull = false;
    }
    
    public void setLiquidoAfter(double dData) {
        _dLiquidoAfter = dData;
        _bLiquidoAfterNull = false;
    }
    
    /**
     * The Timestamp setters ignore null and keep the earlier date and flag. A date can only be
     * cleared with its init method.
     */
    public void setDateBefore(Timestamp tsData) {
        if (!(tsData == null)){
            _tsDateBefore = tsData;
            _bDateBeforeNull = false;
        }
    }
    
    public void setDateAfter(Timestamp tsData) {
        if (!(tsData == null)){
            _tsDateAfter = tsData;
            _bDateAfterNull = false;
        }
    }
    
    public void setFechaPlanchaBefore(Timestamp tsData) {
        if (!(tsData == null)){
            _tsFechaPlanchaBefore = tsData;
            _bFechaPlanchaBeforeNull = false;
        }
    }
        
    public void setFechaPlanchaAfter(Timestamp tsData) {
        if (!(tsData == null)){
            _tsFechaPlanchaAfter = tsData;
            _bFechaPlanchaAfterNull = false;
        }
    }
        
    /**
     * A null argument is stored and still clears the flag, so getOptimistLockBefore can return
     * null while getOptimistLockBeforeIsNull is false.
     */
    public void setOptimistLockBefore(Long lData) {
        _lOptimistLockBefore = lData;
        _bOptimistLockBeforeNull = false;
    }
    
    public void setOptimistLockAfter(Long lData) {
        _lOptimistLockAfter = lData;
        _bOptimistLockAfterNull = false;
    }

    /**
     * Keeps a reference to the given Vector without copying it, so later changes to that Vector by
     * the caller show up here. A null argument is ignored.
     */
    public void setDownloadTankList(Vector vData) {
        if (!(vData == null)){
            _vDownloadTankList = vData;
            _bDownloadTankListNull = false;
        }
    }

    /**
     * Normalises absent values: stored null returns an empty string, and so does the literal text
     * "null". For example, after setFlagAd("null") this returns an empty string while
     * getFlagADIsNull returns false. Any other text is returned unchanged.
     */
    public String getFlagAD() {
        if  (_szFlagAD == null) {
            return "";
        } else if  (_szFlagAD.equals("null")){
            return "";
        } else {
            return this._szFlagAD;
        }
        
    }
    
    /**
     * Each reading getter returns 0 both when unset and when set to 0. Only the matching IsNull
     * method tells the two apart.
     */
    public double getConsumoBefore() {
        return this._dConsumoBefore;
    }
    
    public double getConsumoAfter() {
        return this._dConsumoAfter;
    }
    
    public double getVaporBefore() {
        return this._dVaporBefore;
    }
    
    public double getVaporAfter() {
        return this._dVaporAfter;
    }
    
    public double getLiquidoBefore() {
        return this._dLiquidoBefore;
    }
    
    public double getLiquidoAfter() {
        return this._dLiquidoAfter;
    }
    
    public double getPresionBefore() {
        return this._dPresionBefore;
    }
    
    public double getPresionAfter() {
        return this._dPresionAfter;
    }
    
    /**
     * Returns the stored Timestamp object itself, or null when unset. A caller that changes it
     * with setTime changes this record too.
     */
    public Timestamp getDateBefore() {
        return this._tsDateBefore;
    }
    
    public Timestamp getFechaPlanchaBefore() {
        return this._tsFechaPlanchaBefore;
    }
    
    public Timestamp getDateAfter() {
        return this._tsDateAfter;
    }
    
    public Timestamp getFechaPlanchaAfter() {
        return this._tsFechaPlanchaAfter;
    }
    
    /**
     * Returns the stored lock, which is 0 when unset and may be null if null was set.
     */
    public Long getOptimistLockBefore() {
        return this._lOptimistLockBefore;
    }
    
    public Long getOptimistLockAfter() {
        return this._lOptimistLockAfter;
    }
    
    /**
     * Returns the stored Vector itself, or null after the no-arg constructor or
     * initDownloadTankList. Changes made through it alter this record's list.
     */
    public Vector getDownloadTankList() {
        return this._vDownloadTankList;
    }
        
    /**
     * False once the setter has run, even if the stored text is "null" and getFlagAD shows an
     * empty string.
     */
    public boolean getFlagADIsNull() {
        return this._bFlagADNull;
    }
        
    public boolean getDateBeforeIsNull() {
        return this._bDateBeforeNull;
    }
    
    public boolean getFechaPlanchaBeforeIsNull() {
        return this._bFechaPlanchaBeforeNull;
    }
    
    public boolean getDateAfterIsNull() {
        return this._bDateAfterNull;
    }
    
    public boolean getFechaPlanchaAfterIsNull() {
        return this._bFechaPlanchaAfterNull;
    }
        
    public boolean getConsumoBeforeIsNull() {
        return this._bConsumoBeforeNull;
    }
    
    public boolean getConsumoAfterIsNull() {
        return this._bConsumoAfterNull;
    }
        
    public boolean getVaporBeforeIsNull() {
        return this._bVaporBeforeNull;
    }
    
    public boolean getVaporAfterIsNull() {
        return this._bVaporAfterNull;
    }
        
    public boolean getLiquidoBeforeIsNull() {
        return this._bLiquidoBeforeNull;
    }
    
    public boolean getLiquidoAfterIsNull() {
        return this._bLiquidoAfterNull;
    }
        
    public boolean getPresionBeforeIsNull() {
        return this._bPresionBeforeNull;
    }
    
    public boolean getPresionAfterIsNull() {
        return this._bPresionAfterNull;
    }
        
    public boolean getOptimistLockBeforeIsNull() {
        return this._bOptimistLockBeforeNull;
    }
    
    public boolean getOptimistLockAfterIsNull() {
        return this._bOptimistLockAfterNull;
    }
        
    public boolean getDownloadTankListIsNull() {
        return this._bDownloadTankListNull;
    }
        
    /**
     * Each outer init method clears one value to 0 or null and marks it unset.
     */
    public void initFlagAD() {
        _szFlagAD = null;
        _bFlagADNull = true;
    }
        
    public void initConsumoBefore() {
        _dConsumoBefore = 0;
        _bConsumoBeforeNull = true;
    }
    
    public void initConsumoAfter() {
        _dConsumoAfter = 0;
        _bConsumoAfterNull = true;
    }
    
    public void initDateBefore() {
        _tsDateBefore = null;
        _bDateBeforeNull = true;
    }
    
    public void initFechaPlanchaBefore() {
        _tsFechaPlanchaBefore = null;
        _bFechaPlanchaBeforeNull = true;
    }
        
    public void initDateAfter() {
        _tsDateAfter = null;
        _bDateAfterNull = true;
    }
    
    public void initFechaPlanchaAfter() {
        _tsFechaPlanchaAfter = null;
        _bFechaPlanchaAfterNull = true;
    }
        
    public void initOptimistLockBefore() {
        _lOptimistLockBefore = new Long(0);
        _bOptimistLockBeforeNull = true;
    }
    
    public void initOptimistLockAfter() {
        _lOptimistLockAfter = new Long(0);
        _bOptimistLockAfterNull = true;
    }
        
    /**
     * Drops only this object's reference. The Vector and its tank holders are left unchanged for
     * anyone else holding them.
     */
    public void initDownloadTankList() {
        _vDownloadTankList = null;
        _bDownloadTankListNull = true;
    }

    /**
     * Resets the descarga id, the flag AD, the four timestamps, the consumption, vapor, liquido and
     * presion readings, both before/after locks and the tank list. The two inner holders keep
     * their values.
     */
    public void initAll() {
        // This outer id pair is separate from the id in downloadMainData, so resetting it has no
        // effect on getDownloadMainData().getIdDescarga().
        _lIdDescarga = new Long(0);
        _bIdDescargaNull = true;
        _szFlagAD = null;
        _bFlagADNull = true;
        _tsDateBefore = null;
        _bDateBeforeNull = true;
        _tsDateAfter = null;
        _bDateAfterNull = true;
        _tsFechaPlanchaBefore = null;
        _bFechaPlanchaBeforeNull = true;
        _tsFechaPlanchaAfter = null;
        _bFechaPlanchaAfterNull = true;
        _dConsumoBefore = 0;
        _bConsumoBeforeNull = true;
        _dConsumoAfter = 0;
        _bConsumoAfterNull = true;
        _dVaporBefore = 0;
        _bVaporBeforeNull = true;
        _dVaporAfter = 0;
        _bVaporAfterNull = true;
        _dLiquidoBefore = 0;
        _bLiquidoBeforeNull = true;
        _dLiquidoAfter = 0;
        _bLiquidoAfterNull = true;
        _dPresionBefore = 0;
        _bPresionBeforeNull = true;
        _dPresionAfter = 0;
        _bPresionAfterNull = true;
        _lOptimistLockBefore = new Long(0);
        _bOptimistLockBeforeNull = true;
        _lOptimistLockAfter = new Long(0);
        _bOptimistLockAfterNull = true;
        // Like initDownloadTankList, this drops only the reference. The field downloadTankData
        // still points at the last tank holder.
        _vDownloadTankList = null;
        _bDownloadTankListNull = true;
    }
        
}
