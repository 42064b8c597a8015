/*
 * Holds one balance configuration row as seven values, each paired with a flag telling whether it
 * has been set. The request constructor copies only the request values that are non-null and
 * non-empty, so omitted values keep their flag at true. Setters clear a flag, and the init methods
 * restore both value and flag to their starting state. Callers are expected to test the IsNull
 * getters before trusting a value, since an unset long reads as 0 and an unset string as null.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpConfigBalanceRequest;

import isf.servlets.InvalidRequest;

import java.util.Vector;

public class CenShpConfigBalanceData {
   /**
    * Each value field is paired with a boolean that stays true until a setter runs, because the
    * value 0 or null alone cannot tell an unset field from one set to that value.
    */
   private long _lIdGcBalance = 0l;
   private boolean _bIdGcBalanceNull = true;

   private String _szDescripcion = null;
   private boolean _bDescripcionNull = true;

   private long _lCodFormula = 0l;
   private boolean _bCodFormulaNull = true;

   private String _szCodTipoBalance = null;
   private boolean _bCodTipoBalanceNull = true;

   private long _lPosicionBalance = 0l;
   private boolean _bPosicionBalanceNull = true;

   private long _lVisible = 0l;
   private boolean _bVisibleNull = true;

   private long _lOptLock = 0l;
   private boolean _bOptLockNull = true;

   public CenShpConfigBalanceData() {}

    /**
     * Empty strings are treated the same as null: a request field of "" leaves the matching pair
     * untouched, with its null flag still true.
     */
    public CenShpConfigBalanceData(ICenShpConfigBalanceRequest configBalanceRequest) throws InvalidRequest {
        Vector    vecRequest         = new Vector();
        int      iSt               = 0;
        ICenShpConfigBalanceRequest  Request            = null;
        // id
        if (configBalanceRequest.getIdGcBalanceConfig() != null && !configBalanceRequest.getIdGcBalanceConfig().equals("")) {
          this.setIdGcBalance(configBalanceRequest.getIdGcBalanceConfig());
        }

        if (configBalanceRequest.getDescripcion() != null && !configBalanceRequest.getDescripcion().equals("")) {
          this.setDescripcion(configBalanceRequest.getDescripcion());
        }
        if (configBalanceRequest.getCodTipoBalance() != null && !configBalanceRequest.getCodTipoBalance().equals("")) {
          this.setCodTipoBalance(configBalanceRequest.getCodTipoBalance());
        }
        if (configBalanceRequest.getCodFormula() != null && !configBalanceRequest.getCodFormula().equals("")) {
          this.setCodFormula(configBalanceRequest.getCodFormula());
        }
        if (configBalanceRequest.getPosicionBalance() != null && !configBalanceRequest.getPosicionBalance().equals("")) {
          this.SetPosicionBalance(configBalanceRequest.getPosicionBalance());
        }
        if (configBalanceRequest.getVisible() != null && !configBalanceRequest.getVisible().equals("")) {
          this.setVisible(configBalanceRequest.getVisible());
        }
        // Copied like the others; with no value in the request the lock stays 0 and its flag stays
        // true.
        if (configBalanceRequest.getOptimistLock() != null && !configBalanceRequest.getOptimistLock().equals("")) {
          this.setOptLock(configBalanceRequest.getOptimistLock());
        }
    }

   /**
    * Every setter stores the value and marks it present, so passing 0 or null still counts as set.
    */
   public void setIdGcBalance(long lData) {
       _lIdGcBalance = lData;
       _bIdGcBalanceNull = false;
   }
   public void setDescripcion(String szData) {
       _szDescripcion = szData;
       _bDescripcionNull = false;
   }
   public void setCodTipoBalance(String szData) {
       _szCodTipoBalance = szData;
       _bCodTipoBalanceNull = false;
   }
   public void setCodFormula(long lData) {
       _lCodFormula = lData;
       _bCodFormulaNull = false;
   }
   public void SetPosicionBalance(long lData) {
       _lPosicionBalance = lData;
       _bPosicionBalanceNull = false;
   }
   public void setVisible(long lData) {
       _lVisible = lData;
       _bVisibleNull = false;
   }
   public void setOptLock(long lData) {
       _lOptLock = lData;
       _bOptLockNull = false;
   }

   /**
    * Getters return the raw value whatever the flag says, so an unset long reads 0 and an unset
    * string reads null.
    */
   public long getIdGcBalance() {
      return _lIdGcBalance;
   }
   public String getDescripcion() {
      return _szDescripcion;
   }
   public String getCodTipoBalance() {
      return _szCodTipoBalance;
   }
   public long getCodFormula() {
      return _lCodFormula;
   }
   public long getPosicionBalance() {
      return _lPosicionBalance;
   }
   public long getVisible() {
      return _lVisible;
   }
   public long getOptLock() {
      return _lOptLock;
   }

   /**
    * Flag getters report true until the matching setter has run, and report true again after the
    * matching init method.
    */
   public boolean getIdGcBalanceIsNull() {
      return _bIdGcBalanceNull;
   }
   public boolean getCodTipoBalanceIsNull() {
      return _bCodTipoBalanceNull;
   }
   public boolean getCodFormulaIsNull() {
      return _bCodFormulaNull;
   }
   public boolean getPosicionBalanceIsNull() {
     return _bPosicionBalanceNull;
   }
   public boolean getVisibleIsNull() {
      return _bVisibleNull;
   }
   public boolean getOptLockIsNull() {
      return _bOptLockNull;
   }


   /**
    * Each init method undoes one setter, returning the pair to the state a new object starts in.
    */
   public void initIdGcBalance() {
       _lIdGcBalance = 0l;
       _bIdGcBalanceNull = true;
   }
   public void initDescripcion() {
       _szDescripcion= null;
       _bDescripcionNull = true;
   }
   public void initCodTipoBalance() {
       _szCodTipoBalance = null;
       _bCodTipoBalanceNull = true;
   }
   public void initCodFormula() {
       _lCodFormula = 0l;
       _bCodFormulaNull = true;
   }
   public void initPosicionBalance() {
       _lPosicionBalance = 0l;
       _bPosicionBalanceNull = true;
   }
   public void initVisible() {
       _lVisible = 0l;
       _bVisibleNull = true;
   }
   public void initOptLock() {
       _lOptLock = 0l;
       _bOptLockNull = true;
   }
   /**
    * Resets all seven pairs at once, with the same effect as calling every init method in turn.
    */
   public void initAll() {
       _lIdGcBalance = 0l;
       _bIdGcBalanceNull = true;

       _szDescripcion= null;
       _bDescripcionNull = true;

       _szCodTipoBalance = null;
       _bCodTipoBalanceNull = true;

       _lCodFormula = 0l;
       _bCodFormulaNull = true;

       _lPosicionBalance = 0l;
       _bPosicionBalanceNull = true;

       _lVisible = 0l;
       _bVisibleNull = true;

       _lOptLock = 0l;
       _bOptLockNull = true;
   }

}
