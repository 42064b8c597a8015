package com.cydenex.ocen.sap.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * <P>Persistance class for the CENSAP_ALARMAS_VAR_FOR_DEF table. This class
 * contains attributes and methods for database operations.</p>
 */
public class CensapAlarmasVarForDef {
   
   private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_ALARMAS_VAR_FOR_DEF(COD_FOR,COD_ORDEN,FEC_HOR_ACT,COD_USUARIO_ACT,COD_CTE,COD_FNC,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = "DELETE FROM CENSAP_ALARMAS_VAR_FOR_DEF WHERE COD_FOR=? AND COD_ORDEN=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENSAP_ALARMAS_VAR_FOR_DEF WHERE COD_FOR=? AND COD_ORDEN=?";
   
   
   /**
    * codFor
    */    
   private long codFor;
    
   /**
    * codFor null
    */
   private boolean codForNull = true;
   
   /***
    * codFor modified
    */
   private boolean codForModified = false;
    
   /**
    * codOrden
    */    
   private long codOrden;
    
   /**
    * codOrden null
    */
   private boolean codOrdenNull = true;
   
   /***
    * codOrden modified
    */
   private boolean codOrdenModified = false;
    
   /**
    * fecHorAct
    */    
   private Date fecHorAct;
    
   /**
    * fecHorAct null
    */
   private boolean fecHorActNull = true;
   
   /***
    * fecHorAct modified
    */
   private boolean fecHorActModified = false;
    
   /**
    * codUsuarioAct
    */    
   private String codUsuarioAct;
    
   /**
    * codUsuarioAct null
    */
   private boolean codUsuarioActNull = true;
   
   /***
    * codUsuarioAct modified
    */
   private boolean codUsuarioActModified = false;
    
   /**
    * optimistLock
    */    
   private long optimistLock;
    
   /**
    * optimistLock null
    */
   private boolean optimistLockNull = true;
   
   /***
    * optimistLock modified
    */
   private boolean optimistLockModified = false;
    
   /**
    * codCte
    */    
   private long codCte;
    
   /**
    * codCte null
    */
   private boolean codCteNull = true;
   
   /***
    * codCte modified
    */
   private boolean codCteModified = false;
    
   /**
    * codFnc
    */    
   private long codFnc;
    
   /**
    * codFnc null
    */
   private boolean codFncNull = true;
   
   /***
    * codFnc modified
    */
   private boolean codFncModified = false;
    
   /**
    * CensapAlarmasVarForDefes default constructor.
    * The atributes are in this order: cod_for,cod_orden,fec_hor_act,cod_usuario_act,optimist_lock,cod_cte,cod_fnc
    */
   public CensapAlarmasVarForDef() {
   }
   
   /**
    * Get-method for the codFor attribute of the CensapAlarmasVarForDefes database table.
    * @return codFor
    */
   public long getCodFor() {
      return codFor;
   }
    

   /**
    * Set-method for the codFor attribute of the CensapAlarmasVarForDefes database table.
    * @param _codFor
    */
   public void setCodFor(long _codFor) {
      this.codFor = _codFor;
      codForModified = true;
      codForNull = false;
   }
    
   /**
    * Set to null the codFor of CensapAlarmasVarForDefes database table.
    */   
   public void setNullCodFor() {
      this.codFor = 0;
      codForModified = true;
      codForNull = true;
   }
   
   /**
    * Sums the column codFor.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @return sum
    */
   public static double sumCodFor(Connection _connection, String _where)
      throws SQLException {
      
      return sumByCriteria(_connection, _where, "COD_FOR");
   }
    
   /**
    * Test if the codFor of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullCodFor() {
      return this.codForNull;
   }
   
   /**
    * Get-method for the codOrden attribute of the CensapAlarmasVarForDefes database table.
    * @return codOrden
    */
   public long getCodOrden() {
      return codOrden;
   }
    

   /**
    * Set-method for the codOrden attribute of the CensapAlarmasVarForDefes database table.
    * @param _codOrden
    */
   public void setCodOrden(long _codOrden) {
      this.codOrden = _codOrden;
      codOrdenModified = true;
      codOrdenNull = false;
   }
    
   /**
    * Set to null the codOrden of CensapAlarmasVarForDefes database table.
    */   
   public void setNullCodOrden() {
      this.codOrden = 0;
      codOrdenModified = true;
      codOrdenNull = true;
   }
   
   /**
    * Sums the column codOrden.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @return sum
    */
   public static double sumCodOrden(Connection _connection, String _where)
      throws SQLException {
      
      return sumByCriteria(_connection, _where, "COD_ORDEN");
   }
    
   /**
    * Test if the codOrden of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullCodOrden() {
      return this.codOrdenNull;
   }
   
   /**
    * Get-method for the fecHorAct attribute of the CensapAlarmasVarForDefes database table.
    * @return fecHorAct
    */
   public Date getFecHorAct() {
      return fecHorAct;
   }
    

   /**
    * Set-method for the fecHorAct attribute of the CensapAlarmasVarForDefes database table.
    * @param _fecHorAct
    */
   public void setFecHorAct(Date _fecHorAct) {
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      fecHorActModified = true;
      fecHorActNull = (this.fecHorAct == null);
   }


   /**
    * Set-method for the fecHorAct attribute of the CensapAlarmasVarForDefes database table.
    * @param _fecHorAct
    **/
   public void setFecHorActExtended(Date _fecHorAct) {
      this.fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = (this.fecHorAct == null);
   }
    
   /**
    * Set to null the fecHorAct of CensapAlarmasVarForDefes database table.
    */   
   public void setNullFecHorAct() {
      this.fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
   }
   
    
   /**
    * Test if the fecHorAct of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullFecHorAct() {
      return this.fecHorActNull;
   }
   
   /**
    * Get-method for the codUsuarioAct attribute of the CensapAlarmasVarForDefes database table.
    * @return codUsuarioAct
    */
   public String getCodUsuarioAct() {
      if (codUsuarioAct == null) {
         return "";
      } else if (codUsuarioAct.equals("null")) {
         return "";
      } else {
        return codUsuarioAct;
      }
   }
    

   /**
    * Set-method for the codUsuarioAct attribute of the CensapAlarmasVarForDefes database table.
    * @param _codUsuarioAct
    */
   public void setCodUsuarioAct(String _codUsuarioAct) {
      this.codUsuarioAct = _codUsuarioAct;
      codUsuarioActModified = true;
      codUsuarioActNull = (this.codUsuarioAct == null);
   }
    
   /**
    * Set to null the codUsuarioAct of CensapAlarmasVarForDefes database table.
    */   
   public void setNullCodUsuarioAct() {
      this.codUsuarioAct = null;
      codUsuarioActModified = true;
      codUsuarioActNull = true;
   }
   
    
   /**
    * Test if the codUsuarioAct of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullCodUsuarioAct() {
      return this.codUsuarioActNull;
   }
   
   /**
    * Get-method for the optimistLock attribute of the CensapAlarmasVarForDefes database table.
    * @return optimistLock
    */
   public long getOptimistLock() {
      return optimistLock;
   }
    

   /**
    * Set-method for the optimistLock attribute of the CensapAlarmasVarForDefes database table.
    * @param _optimistLock
    */
   public void setOptimistLock(long _optimistLock) {
      this.optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }
    
   /**
    * Set to null the optimistLock of CensapAlarmasVarForDefes database table.
    */   
   public void setNullOptimistLock() {
      this.optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }
   
   /**
    * Sums the column optimistLock.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @return sum
    */
   public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException {
      
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }
    
   /**
    * Test if the optimistLock of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullOptimistLock() {
      return this.optimistLockNull;
   }
   
   /**
    * Get-method for the codCte attribute of the CensapAlarmasVarForDefes database table.
    * @return codCte
    */
   public long getCodCte() {
      return codCte;
   }
    

   /**
    * Set-method for the codCte attribute of the CensapAlarmasVarForDefes database table.
    * @param _codCte
    */
   public void setCodCte(long _codCte) {
      this.codCte = _codCte;
      codCteModified = true;
      codCteNull = false;
   }
    
   /**
    * Set to null the codCte of CensapAlarmasVarForDefes database table.
    */   
   public void setNullCodCte() {
      this.codCte = 0;
      codCteModified = true;
      codCteNull = true;
   }
   
   /**
    * Sums the column codCte.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @return sum
    */
   public static double sumCodCte(Connection _connection, String _where)
      throws SQLException {
      
      return sumByCriteria(_connection, _where, "COD_CTE");
   }
    
   /**
    * Test if the codCte of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullCodCte() {
      return this.codCteNull;
   }
   
   /**
    * Get-method for the codFnc attribute of the CensapAlarmasVarForDefes database table.
    * @return codFnc
    */
   public long getCodFnc() {
      return codFnc;
   }
    

   /**
    * Set-method for the codFnc attribute of the CensapAlarmasVarForDefes database table.
    * @param _codFnc
    */
   public void setCodFnc(long _codFnc) {
      this.codFnc = _codFnc;
      codFncModified = true;
      codFncNull = false;
   }
    
   /**
    * Set to null the codFnc of CensapAlarmasVarForDefes database table.
    */   
   public void setNullCodFnc() {
      this.codFnc = 0;
      codFncModified = true;
      codFncNull = true;
   }
   
   /**
    * Sums the column codFnc.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @return sum
    */
   public static double sumCodFnc(Connection _connection, String _where)
      throws SQLException {
      
      return sumByCriteria(_connection, _where, "COD_FNC");
   }
    
   /**
    * Test if the codFnc of CensapAlarmasVarForDefes database table is null.
    * @return true if it's null, false in other case.
    */
   public boolean isNullCodFnc() {
      return this.codFncNull;
   }
   
    
   /**
    * Copies all current object values through the setters,
    * so the copy has its modified flags set.
    * @return Object
    */
   public CensapAlarmasVarForDef copy() {
      CensapAlarmasVarForDef newObj = new CensapAlarmasVarForDef();
      if (codForNull) {
         newObj.setNullCodFor();
      } else {
         newObj.setCodFor(getCodFor());
      }
      if (codOrdenNull) {
         newObj.setNullCodOrden();
      } else {
         newObj.setCodOrden(getCodOrden());
      }
      if (fecHorActNull) {
         newObj.setNullFecHorAct();
      } else {
         newObj.setFecHorActExtended(getFecHorAct());
      }
      if (codUsuarioActNull) {
         newObj.setNullCodUsuarioAct();
      } else {
         newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if (optimistLockNull) {
         newObj.setNullOptimistLock();
      } else {
         newObj.setOptimistLock(getOptimistLock());
      }
      if (codCteNull) {
         newObj.setNullCodCte();
      } else {
         newObj.setCodCte(getCodCte());
      }
      if (codFncNull) {
         newObj.setNullCodFnc();
      } else {
         newObj.setCodFnc(getCodFnc());
      }
      return newObj;
   }
   
   /** 
    * Inserts only the modified columns; the optimist lock field is always set to 1.
    * It does not reset modification flags.
    * @param _connection - Connection
    * @return true if everything is ok
    */
   public boolean insert(Connection _connection) throws SQLException {
      StringBuffer strColumns = new StringBuffer(90);
      StringBuffer strValues = new StringBuffer(21);
      char cFirstTime = ' ';
    
      if (codForModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_FOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codOrdenModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_ORDEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (fecHorActModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codUsuarioActModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USUARIO_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codCteModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_CTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codFncModified) {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_FNC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    
      StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
      strSentence.append("INSERT INTO CENSAP_ALARMAS_VAR_FOR_DEF(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(strSentence.toString());
         if (codForModified) {
            if (codForNull) {
                 ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, codFor);
            }
            iIndex++;
         }
         if (codOrdenModified) {
            if (codOrdenNull) {
                 ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, codOrden);
            }
            iIndex++;
         }
         if (fecHorActModified) {
            if (fecHorActNull) {
                 ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                 ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
         }
         if (codUsuarioActModified) {
            if (codUsuarioActNull) {
                 ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
               ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;
         }
         if (codCteModified) {
            if (codCteNull) {
                 ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, codCte);
            }
            iIndex++;
         }
         if (codFncModified) {
            if (codFncNull) {
                 ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
               ps.setLong(iIndex, codFnc);
            }
            iIndex++;
         }
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
         
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }
      }
      return true;
   }
   
   /** 
    * This insert takes all column values; the optimist lock field is always set to 1.
   * @param _connection - Connection
   * @return true if everything is ok
    */   
   public boolean insertAll(Connection _connection) throws SQLException {
      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if (codForNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, codFor);
         }
         iIndex++;
         if (codOrdenNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, codOrden);
         }
         iIndex++;
         if (fecHorActNull) {
            ps.setNull(iIndex, java.sql.Types.DATE);
         } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
         }
         iIndex++;
         if (codUsuarioActNull) {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         } else {
            ps.setString(iIndex, codUsuarioAct);
         }
         iIndex++;
         if (codCteNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, codCte);
         }
         iIndex++;
         if (codFncNull) {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         } else {
            ps.setLong(iIndex, codFnc);
         }
         iIndex++;
         ps.setLong(iIndex, 1);
         setOptimistLock(1);
         
         ps.executeUpdate();
      } finally {
         if (ps != null) {
            ps.close();
         }
      }
      return true;
   }
    
   
   /**
    * update method.
    * Only the field that has changed are sent.
    * The session object will be updated with optimist lock value
    * @param _connection - Connection
    * @return boolean
    * @throws SQLException
    * @throws GcgcCorruptedRegisterException
    */
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {
      
      StringBuffer strSet = new StringBuffer(104);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;

      if (codForModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_FOR");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (codOrdenModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_ORDEN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (fecHorActModified) {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (codUsuarioActModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_USUARIO_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (codCteModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_CTE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (codFncModified) {
         strSet.append(cFirstTime);
         strSet.append("COD_FNC");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      
      if (hasColumnToUpdate) {
         StringBuffer strSentence = new StringBuffer(90 + strSet.length());
         strSentence.append("UPDATE CENSAP_ALARMAS_VAR_FOR_DEF SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE COD_FOR=? AND COD_ORDEN=? AND OPTIMIST_LOCK=?");
        
         PreparedStatement ps = null;
         int iIndex = 1;

         try {
            ps = _connection.prepareStatement(strSentence.toString());
   
            if (codForModified) {
               if (codForNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  ps.setLong(iIndex, codFor);
               }
               iIndex++;
            }
            if (codOrdenModified) {
               if (codOrdenNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  ps.setLong(iIndex, codOrden);
               }
               iIndex++;
            }
            if (fecHorActModified) {
               if (fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
               } else {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
               }
               iIndex++;
            }
            if (codUsuarioActModified) {
               if (codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
               } else {
                  ps.setString(iIndex, codUsuarioAct);
               }
               iIndex++;
            }
            if (codCteModified) {
               if (codCteNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  ps.setLong(iIndex, codCte);
               }
               iIndex++;
            }
            if (codFncModified) {
               if (codFncNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
               } else {
                  ps.setLong(iIndex, codFnc);
               }
               iIndex++;
            }
            if (optimistLock < 99) {
               lNextOptimistLock = optimistLock + 1;
            } else {
               lNextOptimistLock = 1;
            }
            ps.setLong(iIndex, lNextOptimistLock);
            iIndex++;
            ps.setLong(iIndex, codFor);
            iIndex++;
            ps.setLong(iIndex, codOrden);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
   
            if (ps.executeUpdate() == 0) {
               throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_VAR_FOR_DEF");
            }
         } finally {
            if (ps != null) {
               ps.close();
            }
         }
    
         // The session object is updated setting the lock's next value.
         setOptimistLock(lNextOptimistLock);
      }
    
      return true;
    }
    
   
   /**
    * Delete method.
    * @param _connection - Connection
    * @return boolean   
    * @throws java.sql.SQLException
    * @throws isf.persistence.GcgcCorruptedRegisterException
    */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException {

      PreparedStatement ps = null;
      int iIndex = 1;

      try {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, codFor);
         iIndex++;
         ps.setLong(iIndex, codOrden);
         iIndex++;
         ps.setLong(iIndex, optimistLock);

         if (ps.executeUpdate() == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_ALARMAS_VAR_FOR_DEF");
         }
      } finally {
         if (ps != null) {
            ps.close();
         }
      }
      return true;      
    }
    
   
   /**
    * Static method supplied to load a register.
    * @param _connection - Connection
    * @param _codFor - codFor
    * @param _codOrden - codOrden
    * @return CensapAlarmasVarForDef corresponding to the codFor
    * @throws java.sql.SQLException
    */
   public static CensapAlarmasVarForDef read(Connection _connection, long _codFor, long _codOrden)
      throws SQLException {
         
      CensapAlarmasVarForDef refCensapAlarmasVarForDef = new CensapAlarmasVarForDef();
    
      PreparedStatement ps = null;
      int iIndex = 1;
    
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _codFor);
      iIndex++;
      ps.setLong(iIndex, _codOrden);
      iIndex++;
      ResultSet rs = ps.executeQuery();

      if (rs.next()) {
         refCensapAlarmasVarForDef.loadResultSet(rs);
      } else {
         refCensapAlarmasVarForDef = null;
      }

      ps.close();
      return refCensapAlarmasVarForDef;    
    }

   
   /**
    * This method load the object values from the ResultSet
    * @param _rs - ResultSet
    * @throws java.sql.SQLException
    */
   public void loadResultSet(ResultSet _rs)
      throws SQLException {

      codFor = _rs.getLong("COD_FOR");
      codForNull = _rs.wasNull();

      codOrden = _rs.getLong("COD_ORDEN");
      codOrdenNull = _rs.wasNull();

      if (_rs.getDate("FEC_HOR_ACT") != null) {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      } else {
         fecHorAct = null;
      }

      fecHorActNull = _rs.wasNull();

      codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();

      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();

      codCte = _rs.getLong("COD_CTE");
      codCteNull = _rs.wasNull();

      codFnc = _rs.getLong("COD_FNC");
      codFncNull = _rs.wasNull();

    }
    
    
   /**
    * Return a Vector that contains all persistance entities filtered by the
    * where string param. Empty to get all.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @param _sort - Sort requested
    * @return Vector
    * @throws java.sql.SQLException
    */
   public static Vector search(Connection _connection, String _where, String _sort)
      throws SQLException {
      
      String query = "SELECT * FROM CENSAP_ALARMAS_VAR_FOR_DEF ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }
      if ((_sort != null) && (_sort.trim().length() > 0)) {
         query = query + " ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCensapAlarmasVarForDefes = new Vector();
      CensapAlarmasVarForDef myCensapAlarmasVarForDef;
      while (ls_rs.next()) {
         myCensapAlarmasVarForDef = new CensapAlarmasVarForDef();
         
         myCensapAlarmasVarForDef.loadResultSet(ls_rs);
         myCensapAlarmasVarForDefes.addElement(myCensapAlarmasVarForDef);
      }
      ls_rs.close();

      myStatement.close();

      return myCensapAlarmasVarForDefes;
   }
    
   
   /**
    * Counts the reads turning a long. which is filtered by the parameter.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @return long
    * @throws java.sql.SQLException
    */   
   public static long countByCriteria(Connection _connection, String _where)
      throws SQLException {

      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_ALARMAS_VAR_FOR_DEF ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();

      myStatement.close();

      return ll_recordCount;
    }


   /**
    * Auxiliar method for SUM functions
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @param _columnName - Name of the column
    * @return double
    * @throws java.sql.SQLException
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {

      double ld_sumatory;

      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_ALARMAS_VAR_FOR_DEF ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();

      myStatement.close();

      return ld_sumatory;
    }


   /**
    * Auxiliar method for MAX/MIN functions
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @param _columnName - Name of the column
    * @param _function - Function name
    * @return Object
    * @throws java.sql.SQLException
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException {

      Object obj_result;

      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_ALARMAS_VAR_FOR_DEF ";
      if ((_where != null) && (_where.trim().length() > 0)) {
         query = query + "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      obj_result = null;
      if (ls_rs.next()) {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof java.math.BigDecimal) {
            obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
         } else if ( obj_result instanceof java.sql.Timestamp ) {
            obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
    }


   /**
    * Returns the max operation result.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @param _columnName - Name of the column
    * @return java.sql.Date (if _columnName is a date) or Double
    * @throws java.sql.SQLException
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {

      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }


   /**
    * Returns the min operation result.
    * @param _connection - Connection
    * @param _where - Filtering clause
    * @param _columnName - Name of the column
    * @return java.sql.Date (if _columnName is a date) or Double
    * @throws java.sql.SQLException
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException {

      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }


   /**
    * Sets codFor from the next value of the table's sequence.
    * @param _connection - Connection
    * @throws java.sql.SQLException
    */
   public void newId(Connection _connection)
      throws SQLException {

      Connection conn = null;
      ResultSet rs = null;
      Statement st = null;

      try {
         st = _connection.createStatement();
         rs = st.executeQuery("SELECT CENSAP_SEQ_ALARMAS_VAR_FOR_DEF.NEXTVAL FROM DUAL");

         if (rs.next()) {
            setCodFor(rs.getLong(1));
         }

         rs.close();
      } finally {
         if (st != null) {
            st.close();
         }
      }
   }

   /**
    * Sets codFor from the sequence using a pooled connection.
    * @throws java.sql.SQLException
    */
   public void newId()
      throws SQLException {

      Pool refPool = Pool.getInstance();
      Connection conn = null;

      try {
         conn = refPool.getConnection();
         newId(conn);
      } finally {
         if (conn != null) {
            refPool.freeConnection(conn);
         }
      }
   }

}
