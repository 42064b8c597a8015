package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeCeiGraTipConAdq
{
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CEI_GRA_TIP_CON_ADQ(ID_GRA_TIP_CON_ADQ,COD_ELE_CLA,ID_PAR_TIP,FEC_HOR_CREACION,FEC_HOR_ACT,COD_USUARIO_ACT,PROGRAMA_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = "DELETE FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_CEI_GRA_TIP_CON_ADQ WHERE ID_GRA_TIP_CON_ADQ=?";

   // Table columns

   private long idGraTipConAdq;
   private boolean idGraTipConAdqNull = true;
   private boolean idGraTipConAdqModified = false;
   
   private String codEleCla;
   private boolean codEleClaNull = true;
   private boolean codEleClaModified = false;
   
   private java.sql.Date fecHorCreacion;
   private boolean fecHorCreacionNull = true;
   private boolean fecHorCreacionModified = false;
   
   private long idParTip;
   private boolean idParTipNull = true;
   private boolean idParTipModified = false;
   
   private java.sql.Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;
   
   private String codUsuarioAct;
   private boolean codUsuarioActNull = true;
   private boolean codUsuarioActModified = false;
   
   private String programaAct;
   private boolean programaActNull = true;
   private boolean programaActModified = false;
   
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;
   

   /**
    * Get the IdGraTipConAdq value.
    * @return the IdGraTipConAdq value.
    */
   public long getIdGraTipConAdq()
   {
      return idGraTipConAdq;
   }
   /**
    * Set the IdGraTipConAdq value.
    * @param _idGraTipConAdq The new IdGraTipConAdq value.
    */
   public void setIdGraTipConAdq(long _idGraTipConAdq)
   {
      this.idGraTipConAdq = _idGraTipConAdq;
      this.idGraTipConAdqModified = true;
      this.idGraTipConAdqNull = false;
   }
   /**
    * Set the IdGraTipConAdq value to null.
    */
   public void setNullIdGraTipConAdq()
   {
      this.idGraTipConAdq = 0L;
     this.idGraTipConAdqModified = true;
     this.idGraTipConAdqNull = true;
   }

   /**
    * Returns the sum of all the values inserted on the database in the IdGraTipConAdq column.
    * If there isn't any value, it returns 0.
    */
   public static double sumIdGraTipConAdq(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_GRA_TIP_CON_ADQ");
   }

   /**
    * Test the IdGraTipConAdq for a null value.
    * @return True if the IdGraTipConAdq value is null, false otherwise.
    */
   public boolean isNullIdGraTipConAdq()
   {
      return idGraTipConAdqNull;
   }

   /**
    * Get the CodEleCla value.
    * @return the CodEleCla value, or an empty string if it is null or "null".
    */
   public String getCodEleCla()
   {
      if(codEleCla == null)
         return "";
      if(codEleCla.equals("null"))
         return "";
         
      return codEleCla;
   }
      
   /**
    * Set the CodEleCla value.
    * @param _codEleCla The new CodEleCla value.
    */
   public void setCodEleCla(String _codEleCla)
   {
      this.codEleCla = _codEleCla;
      this.codEleClaModified = true;
      this.codEleClaNull = (codEleCla == null);
   }
   /**
    * Set the CodEleCla value to null.
    */
   public void setNullCodEleCla()
   {
      this.codEleCla = null;
     this.codEleClaModified = true;
     this.codEleClaNull = true;
   }

   /**
    * Test the CodEleCla for a null value.
    * @return True if the CodEleCla value is null, false otherwise.
    */
   public boolean isNullCodEleCla()
   {
      return codEleClaNull;
   }

   /**
    * Get the IdParTip value.
    * @return the IdParTip value.
    */
   public long getIdParTip()
   {
      return idParTip;
   }
   /**
    * Set the IdParTip value.
    * @param _idParTip The new IdParTip value.
    */
   public void setIdParTip(long _idParTip)
   {
      this.idParTip = _idParTip;
      this.idParTipModified = true;
      this.idParTipNull = false;
   }
   /**
    * Set the IdParTip value to null.
    */
   public void setNullIdParTip()
   {
      this.idParTip = 0L;
     this.idParTipModified = true;
     this.idParTipNull = true;
   }

   /**
    * Returns the sum of all the values inserted on the database in the IdParTip column.
    * If there isn't any value, it returns 0.
    */
   public static double sumIdParTip(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_PAR_TIP");
   }

   /**
    * Test the IdParTip for a null value.
    * @return True if the IdParTip value is null, false otherwise.
    */
   public boolean isNullIdParTip()
   {
      return idParTipNull;
   }

   /**
    * Get the FecHorCreacion value.
    * @return the FecHorCreacion value.
    */
   public java.sql.Date getFecHorCreacion()
   {
      return fecHorCreacion;
   }
      
   /**
    * Set the FecHorCreacion value.
    * @param _fecHorCreacion The new FecHorCreacion value.
    */
   public void setFecHorCreacion(java.sql.Date _fecHorCreacion)
   {
      this.fecHorCreacion = _fecHorCreacion;
      this.fecHorCreacionModified = true;
      this.fecHorCreacionNull = (fecHorCreacion == null);
   }
   /**
    * Set the FecHorCreacion value, keeping the time information.
    * @param _fecHorCreacion The new FecHorCreacion value.
    */
   public void setFecHorCreacionExtended(java.sql.Date _fecHorCreacion)
   {
      this.fecHorCreacion = _fecHorCreacion;
      this.fecHorCreacionModified = true;
      this.fecHorCreacionNull = (fecHorCreacion == null);
   }
   /**
    * Set the FecHorCreacion value to null.
    */
   public void setNullFecHorCreacion()
   {
      this.fecHorCreacion = null;
     this.fecHorCreacionModified = true;
     this.fecHorCreacionNull = true;
   }

   /**
    * Test the FecHorCreacion for a null value.
    * @return True if the FecHorCreacion value is null, false otherwise.
    */
   public boolean isNullFecHorCreacion()
   {
      return fecHorCreacionNull;
   }

   /**
    * Get the FecHorAct value.
    * @return the FecHorAct value.
    */
   public java.sql.Date getFecHorAct()
   {
      return fecHorAct;
   }
      
   /**
    * Set the FecHorAct value, dropping the time information.
    * @param _fecHorAct The new FecHorAct value.
    */
   public void setFecHorAct(java.sql.Date _fecHorAct)
   {
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      this.fecHorActModified = true;
      this.fecHorActNull = (fecHorAct == null);
   }
   /**
    * Set the FecHorAct value. This method should be called instead of setFecHorAct
    * when it is necessary to preserve the time information.
    * @param _fecHorAct The new FecHorAct value.
    */
   public void setFecHorActExtended(java.sql.Date _fecHorAct)
   {
      this.fecHorAct = _fecHorAct;
      this.fecHorActModified = true;
      this.fecHorActNull = (fecHorAct == null);
   }
   /**
    * Set the FecHorAct value to null.
    */
   public void setNullFecHorAct()
   {
      this.fecHorAct = null;
     this.fecHorActModified = true;
     this.fecHorActNull = true;
   }

   /**
    * Test the FecHorAct for a null value.
    * @return True if the FecHorAct value is null, false otherwise.
    */
   public boolean isNullFecHorAct()
   {
      return fecHorActNull;
   }

   /**
    * Get the CodUsuarioAct value.
    * @return the CodUsuarioAct value, or an empty string if it is null or "null".
    */
   public String getCodUsuarioAct()
   {
      if(codUsuarioAct == null)
         return "";
      if(codUsuarioAct.equals("null"))
         return "";
         
      return codUsuarioAct;
   }
      
   /**
    * Set the CodUsuarioAct value.
    * @param _codUsuarioAct The new CodUsuarioAct value.
    */
   public void setCodUsuarioAct(String _codUsuarioAct)
   {
      this.codUsuarioAct = _codUsuarioAct;
      this.codUsuarioActModified = true;
      this.codUsuarioActNull = (codUsuarioAct == null);
   }
   /**
    * Set the CodUsuarioAct value to null.
    */
   public void setNullCodUsuarioAct()
   {
      this.codUsuarioAct = null;
     this.codUsuarioActModified = true;
     this.codUsuarioActNull = true;
   }

   /**
    * Test the CodUsuarioAct for a null value.
    * @return True if the CodUsuarioAct value is null, false otherwise.
    */
   public boolean isNullCodUsuarioAct()
   {
      return codUsuarioActNull;
   }

   /**
    * Get the ProgramaAct value.
    * @return the ProgramaAct value, or an empty string if it is null or "null".
    */
   public String getProgramaAct()
   {
      if(programaAct == null)
         return "";
      if(programaAct.equals("null"))
         return "";
         
      return programaAct;
   }
      
   /**
    * Set the ProgramaAct value.
    * @param _programaAct The new ProgramaAct value.
    */
   public void setProgramaAct(String _programaAct)
   {
      this.programaAct = _programaAct;
      this.programaActModified = true;
      this.programaActNull = (programaAct == null);
   }
   /**
    * Set the ProgramaAct value to null.
    */
   public void setNullProgramaAct()
   {
      this.programaAct = null;
     this.programaActModified = true;
     this.programaActNull = true;
   }

   /**
    * Test the ProgramaAct for a null value.
    * @return True if the ProgramaAct value is null, false otherwise.
    */
   public boolean isNullProgramaAct()
   {
      return programaActNull;
   }

   /**
    * Get the OptimistLock value.
    * @return the OptimistLock value.
    */
   public long getOptimistLock()
   {
      return optimistLock;
   }
   /**
    * Set the OptimistLock value.
    * @param _optimistLock The new OptimistLock value.
    */
   public void setOptimistLock(long _optimistLock)
   {
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
   }
   /**
    * Set the OptimistLock value to null.
    */
   public void setNullOptimistLock()
   {
      this.optimistLock = 0L;
     this.optimistLockModified = true;
     this.optimistLockNull = true;
   }

   /**
    * Returns the sum of all the values inserted on the database in the OptimistLock column.
    * If there isn't any value, it returns 0.
    */
   public static double sumOptimistLock(Connection _connection, String _where)
      throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   /**
    * Test the OptimistLock for a null value.
    * @return True if the OptimistLock value is null, false otherwise.
    */
   public boolean isNullOptimistLock()
   {
      return optimistLockNull;
   }

   /**
    * Returns a copy of this object.
    * @return Returns a CenopeCeiGraTipConAdq with the same values.
    */
   public CenopeCeiGraTipConAdq copy()
   {
      CenopeCeiGraTipConAdq newObj = new CenopeCeiGraTipConAdq();

      if(idGraTipConAdqNull)
         newObj.setNullIdGraTipConAdq();
      else
         newObj.setIdGraTipConAdq(getIdGraTipConAdq());

      if(codEleClaNull)
         newObj.setNullCodEleCla();
      else
         newObj.setCodEleCla(getCodEleCla());

      if(idParTipNull)
         newObj.setNullIdParTip();
      else
         newObj.setIdParTip(getIdParTip());

      if(fecHorCreacionNull)
         newObj.setNullFecHorCreacion();
      else
         newObj.setFecHorCreacion(getFecHorCreacion());

      if(fecHorActNull)
         newObj.setNullFecHorAct();
      else
         newObj.setFecHorActExtended(getFecHorAct());

      if(codUsuarioActNull)
         newObj.setNullCodUsuarioAct();
      else
         newObj.setCodUsuarioAct(getCodUsuarioAct());

      if(programaActNull)
         newObj.setNullProgramaAct();
      else
         newObj.setProgramaAct(getProgramaAct());

      if(optimistLockNull)
         newObj.setNullOptimistLock();
      else
         newObj.setOptimistLock(getOptimistLock());
      return newObj;
   }

   /**
    * Sets all the modified flags to false.
    */
   protected void resetModifiedFlags()
   {
      this.idGraTipConAdqModified = false;
      this.codEleClaModified = false;
      this.idParTipModified = false;
      this.fecHorCreacionModified = false;
      this.fecHorActModified = false;
      this.codUsuarioActModified = false;
      this.programaActModified = false;
      this.optimistLockModified = false;
   }
   
   /**
    * Sets all the modified flags to true.
    */
   protected void setModifiedFlags()
   {
      this.idGraTipConAdqModified = true;
      this.codEleClaModified = true;
      this.idParTipModified = true;
      this.fecHorCreacionModified = true;
      this.fecHorActModified = true;
      this.codUsuarioActModified = true;
      this.programaActModified = true;
      this.optimistLockModified = true;
   }

   /**
    * Inserts this object on the database, to generate the insert statement
    * it uses all the modified members, so make sure that you have specified them.
    * The optimistic lock is always set to 1.
    * @param _connection DB connection.
    * @return Returns true; failures are thrown as exceptions.
    */
   public boolean insert(Connection _connection)
      throws SQLException
   {
      StringBuffer strColumns = new StringBuffer(130);
      StringBuffer strValues = new StringBuffer(24);
      char cFirstTime = ' ';

      // Set the creation date to the current date if it wasn't set.
      if(!fecHorCreacionModified)
         setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));
         
      if(idGraTipConAdqModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_GRA_TIP_CON_ADQ");
         strColumns.append('"');
         
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if(codEleClaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_ELE_CLA");
         strColumns.append('"');
         
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if(idParTipModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAR_TIP");
         strColumns.append('"');
         
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if(fecHorCreacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_CREACION");
         strColumns.append('"');
         
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if(fecHorActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if(codUsuarioActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USUARIO_ACT");
         strColumns.append('"');
         
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if(programaActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PROGRAMA_ACT");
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
      strSentence.append("INSERT INTO CENOPE_CEI_GRA_TIP_CON_ADQ(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(strSentence.toString());
         if(this.idGraTipConAdqModified)
         {
            if(this.idGraTipConAdqNull)
               ps.setNull(iIndex,Types.NUMERIC);
            else
               ps.setLong(iIndex,this.idGraTipConAdq);
            iIndex++;
         }
         if(this.codEleClaModified)
         {
            if(this.codEleClaNull)
               ps.setNull(iIndex,Types.VARCHAR);
            else
               ps.setString(iIndex,this.codEleCla);
            iIndex++;
         }
         if(this.idParTipModified)
         {
            if(this.idParTipNull)
               ps.setNull(iIndex,Types.NUMERIC);
            else
               ps.setLong(iIndex,this.idParTip);
            iIndex++;
         }
         if(this.fecHorCreacionModified)
         {
            if(this.fecHorCreacionNull)
               ps.setNull(iIndex,Types.DATE);
            else
               ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
            iIndex++;
         }
         if(this.fecHorActModified)
         {
            if(this.fecHorActNull)
               ps.setNull(iIndex,Types.DATE);
            else
               ps.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;
         }
         if(this.codUsuarioActModified)
         {
            if(this.codUsuarioActNull)
               ps.setNull(iIndex,Types.VARCHAR);
            else
               ps.setString(iIndex,this.codUsuarioAct);
            iIndex++;
         }
         if(this.programaActModified)
         {
            if(this.programaActNull)
               ps.setNull(iIndex,Types.VARCHAR);
            else
               ps.setString(iIndex,this.programaAct);
            iIndex++;
         }

         ps.setLong(iIndex,1L);
         this.setOptimistLock(1L);

         ps.executeUpdate();
      }
      finally
      {
         if(ps != null)
            ps.close();
      }
      resetModifiedFlags();
      return true;
   }

   /**
    * Inserts all the values of this object on the database. It uses all the
    * column in the target table. The optimistic lock is always set to 1.
    * @param _connection DB connection.
    * @return Returns true; failures are thrown as exceptions.
    */
   public boolean insertAll(Connection _connection)
      throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if(idGraTipConAdqNull)
            ps.setNull(iIndex,Types.NUMERIC);
         else
            ps.setLong(iIndex,idGraTipConAdq);
         iIndex++;

         if(codEleClaNull)
            ps.setNull(iIndex,Types.VARCHAR);
         else
            ps.setString(iIndex,codEleCla);
         iIndex++;

         if(idParTipNull)
            ps.setNull(iIndex,Types.NUMERIC);
         else
            ps.setLong(iIndex,idParTip);
         iIndex++;

         if(fecHorCreacionNull)
            ps.setNull(iIndex,Types.DATE);
         else
            ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorCreacion.getTime()));
         iIndex++;

         if(fecHorActNull)
            ps.setNull(iIndex,Types.DATE);
         else
            ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
         iIndex++;

         if(codUsuarioActNull)
            ps.setNull(iIndex,Types.VARCHAR);
         else
            ps.setString(iIndex,codUsuarioAct);
         iIndex++;

         if(programaActNull)
            ps.setNull(iIndex,Types.VARCHAR);
         else
            ps.setString(iIndex,programaAct);
         iIndex++;

         ps.setLong(iIndex,1L);
         this.setOptimistLock(1L);

         ps.executeUpdate();
      }
      finally
      {
         if(ps != null)
            ps.close();
      }
      resetModifiedFlags();
      return true;
   }

   /**
    * Generates the update statement using the modified members of this object.
    * The row is located by its primary key and current optimistic lock value,
    * and the optimistic lock is advanced (wrapping back to 1 after 99).
    * @param _connection DB connection.
    * @return Returns true; throws GcgcCorruptedRegisterException if no row was updated.
    */
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      StringBuffer strSet = new StringBuffer(146);
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1L;
      
      if(idGraTipConAdqModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ID_GRA_TIP_CON_ADQ"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      if(codEleClaModified)
      {
         strSet.append(cFirstTime);
         strSet.append("COD_ELE_CLA"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      if(idParTipModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ID_PAR_TIP"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      if(fecHorCreacionModified)
      {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_CREACION"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      if(fecHorActModified)
      {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_ACT"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      if(codUsuarioActModified)
      {
         strSet.append(cFirstTime);
         strSet.append("COD_USUARIO_ACT"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      if(programaActModified)
      {
         strSet.append(cFirstTime);
         strSet.append("PROGRAMA_ACT"); //Column name
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
   
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK"); //Column name
      strSet.append("=?");

      if(hasColumnToUpdate)
      {
         StringBuffer strSentence = new StringBuffer(85 + strSet.length());
         strSentence.append("UPDATE CENOPE_CEI_GRA_TIP_CON_ADQ SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_GRA_TIP_CON_ADQ=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if(this.idGraTipConAdqModified)
            {
               if(this.idGraTipConAdqNull)
                  psUpdate.setNull(iIndex,Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex,this.idGraTipConAdq);
               iIndex++;
            }
            if(this.codEleClaModified)
            {
               if(this.codEleClaNull)
                  psUpdate.setNull(iIndex,Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,this.codEleCla);
               iIndex++;
            }
            if(this.idParTipModified)
            {
               if(this.idParTipNull)
                  psUpdate.setNull(iIndex,Types.NUMERIC);
               else
                  psUpdate.setLong(iIndex,this.idParTip);
               iIndex++;
            }
            if(this.fecHorCreacionModified)
            {
               if(this.fecHorCreacionNull)
                  psUpdate.setNull(iIndex,Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorCreacion.getTime()));
               iIndex++;
            }
            if(this.fecHorActModified)
            {
               if(this.fecHorActNull)
                  psUpdate.setNull(iIndex,Types.DATE);
               else
                  psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(this.fecHorAct.getTime()));
               iIndex++;
            }
            if(this.codUsuarioActModified)
            {
               if(this.codUsuarioActNull)
                  psUpdate.setNull(iIndex,Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,this.codUsuarioAct);
               iIndex++;
            }
            if(this.programaActModified)
            {
               if(this.programaActNull)
                  psUpdate.setNull(iIndex,Types.VARCHAR);
               else
                  psUpdate.setString(iIndex,this.programaAct);
               iIndex++;
            }

            if(this.optimistLock < 99L)
               lNextOptimistLock = this.optimistLock + 1L;
            else
               lNextOptimistLock = 1L;

            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;

            psUpdate.setLong(iIndex,this.idGraTipConAdq);
            iIndex++;
            psUpdate.setLong(iIndex,this.optimistLock);
            if(psUpdate.executeUpdate() == 0)
               throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_TIP_CON_ADQ");
         }
         finally
         {
            if(psUpdate != null)
               psUpdate.close();
         }
         this.setOptimistLock(lNextOptimistLock);
         resetModifiedFlags();
      }
      return true;
   }

   /**
    * Deletes this row.
    * @param _connection DB connection.
    * @return Returns true; throws GcgcCorruptedRegisterException if no row was deleted.
    */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex++, idGraTipConAdq);
         ps.setLong(iIndex++, optimistLock);
         if(ps.executeUpdate() == 0)
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CEI_GRA_TIP_CON_ADQ");
      }
      finally
      {
         if(ps != null)
            ps.close();
      }
      setModifiedFlags();
      return true;
   }

   /**
    * Returns the a CenopeCeiGraTipConAdq object that contains the first data row found that matches the primary keys passed.
    * @param _connection DB connection.
    * @return Returns null if nothing were found.
    */
   static public CenopeCeiGraTipConAdq read(Connection _connection, long _idGraTipConAdq)
      throws SQLException
   {
      CenopeCeiGraTipConAdq refCenopeCeiGraTipConAdq = new CenopeCeiGraTipConAdq();
      PreparedStatement ps = null;
      int iIndex = 1;
      ResultSet rs;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex++, _idGraTipConAdq);
      rs = ps.executeQuery();
      if(rs.next())
         refCenopeCeiGraTipConAdq.loadResultSet(rs);
      else
         refCenopeCeiGraTipConAdq = null;
      ps.close();
      return refCenopeCeiGraTipConAdq;
   }

   /**
    * Recovery the current row values from the result set.	
    */
   public void loadResultSet(ResultSet _rs)
      throws SQLException
   {
      this.idGraTipConAdq = _rs.getLong("ID_GRA_TIP_CON_ADQ");
      idGraTipConAdqNull = _rs.wasNull();
      this.codEleCla = _rs.getString("COD_ELE_CLA");
      codEleClaNull = _rs.wasNull();
      this.idParTip = _rs.getLong("ID_PAR_TIP");
      idParTipNull = _rs.wasNull();
      if(_rs.getDate("FEC_HOR_CREACION") != null)
         this.fecHorCreacion = new java.sql.Date(_rs.getDate("FEC_HOR_CREACION").getTime());
      else
         this.fecHorCreacion = null;
      fecHorCreacionNull = _rs.wasNull();
      if(_rs.getDate("FEC_HOR_ACT") != null)
         this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
      else
         this.fecHorAct = null;
      fecHorActNull = _rs.wasNull();
      this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
      codUsuarioActNull = _rs.wasNull();
      this.programaAct = _rs.getString("PROGRAMA_ACT");
      programaActNull = _rs.wasNull();
      this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      resetModifiedFlags();
   }

   /**
    * This method can be used to search for data in the table specified by CenopeCeiGraTipConAdq objects
    * @param _connection Connection
    * @param _where Sentence to be added after an SQL WHERE clause, it can refer to other table, it doesn't need to begin with the "WHERE" word, example: "ID_GRA_TIP_CON_ADQ=-12345 AND OPTIMIST_LOCK=-999". It doesn't need to finish with ";", but it can
    * @param _sort Sentence to be added after an SQL ORDER BY clause, it can refer to other table, it doesn't need to begin with the "ORDER BY" words, example: "ID_GRA_TIP_CON_ADQ". It doesn't need to finish with ";", but it can
    * @return A Vector containing CenopeCeiGraTipConAdq objects, or an empty vector if no CenopeCeiGraTipConAdq where found.
    */
   static public Vector search(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      String query = "SELECT * FROM CENOPE_CEI_GRA_TIP_CON_ADQ ";
      if(_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      if(_sort != null && _sort.trim().length() > 0)
         query += " ORDER BY " + _sort + " ";

      Statement myStatement =  _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeCeiGraTipConAdqes = new Vector();

      while(ls_rs.next())
      {
         CenopeCeiGraTipConAdq myCenopeCeiGraTipConAdq = new CenopeCeiGraTipConAdq();
         myCenopeCeiGraTipConAdq.loadResultSet(ls_rs);
         myCenopeCeiGraTipConAdqes.addElement(myCenopeCeiGraTipConAdq);
      }
      ls_rs.close();
      myStatement.close();

      return myCenopeCeiGraTipConAdqes;
   }

   /**
    * This method can be used to search for data in the table specified by CenopeCeiGraTipConAdq objects returning a ISQLIterator to keep data in the DB (useful when having to process a large number of rows).
    * Please close it using the 'close' method when it isn't needed anymore in order to free the database resources.
    * @param _connection Connection
    * @param _where Sentence to be added after an SQL WHERE clause, it can refer to other table, it doesn't need to begin with the "WHERE" word, example: "ID_GRA_TIP_CON_ADQ=-12345 AND OPTIMIST_LOCK=-999". It doesn't need to finish with ";", but it can
    * @param _sort Sentence to be added after an SQL ORDER BY clause, it can refer to other table, it doesn't need to begin with the "ORDER BY" words, example: "ID_GRA_TIP_CON_ADQ". It doesn't need to finish with ";", but it can
    * @return A ISQLIterator containing CenopeCeiGraTipConAdq objects.
    */
   static public ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
      throws SQLException
   {
      String query = "SELECT * FROM CENOPE_CEI_GRA_TIP_CON_ADQ ";
      if(_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      if(_sort != null && _sort.trim().length() > 0)
         query += " ORDER BY " + _sort + " ";

      Statement myStatement =  _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);

      ISQLIterator itCenopeCeiGraTipConAdqes = new SQLIterator(ls_rs);

      return itCenopeCeiGraTipConAdqes;
   }

   /**
    * Returns the number of rows that match the where criteria.
    * @param _where WHERE clause search criteria.
    * @return The number of matching rows.
    */
   static public long countByCriteria(Connection _connection, String _where)
      throws SQLException
   {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CEI_GRA_TIP_CON_ADQ ";
      if(_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      Statement myStatement =  _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }

   /**
    * Returns the summation of the values of the column specified that match the where criteria.
    * @param _where WHERE clause search criteria.
    * @return 0 if there isn't any value.
    */
   static private double sumByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CEI_GRA_TIP_CON_ADQ ";
      if(_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      Statement myStatement =  _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");

      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }

   /**
    * Returns the value calculated by the function over the column specified that match the where criteria.
    * @param _where WHERE clause search criteria.
    * @return The value calculated by the function.
    */
   static private Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
      throws SQLException
   {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CEI_GRA_TIP_CON_ADQ ";
      if(_where != null && _where.trim().length() > 0)
         query += "WHERE " + _where + " ";
      Statement myStatement =  _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(query);

      Object obj_result = null;
      if(ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         if(obj_result instanceof java.math.BigDecimal)
        obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
         else if(obj_result instanceof java.sql.Timestamp)
        obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * Returns the maximun of the values of the column specified that match the where criteria.
    * @param _where WHERE clause search criteria.
    * @return null if there isn't any value.
    */
   static public Object maxByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Returns the minimun of the values of the column specified that match the where criteria.
    * @param _where WHERE clause search criteria.
    * @return null if there isn't any value.
    */
   static public Object minByCriteria(Connection _connection, String _where, String _columnName)
      throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Generates a new PK that isn't in the table and sets its value to the appropriate
    * column of this object. Must be overridden to supply a correct behavior.
    * @param _connection DB connection.
    */
   public void newId(Connection _connection)
      throws SQLException
   {
   }

   /**
    * Generates a new PK that isn't in the table and sets its value to the appropriate
    * column of this object. Must be overridden to supply a correct behavior.
    * Gets a Connection from the DB pool and releases it after finish.
    */
   public void newId()
   throws SQLException
   {
      Pool refPool = Pool.getInstance();
      Connection conn = null;
      try
      {
         conn = refPool.getConnection();
         newId(conn);
      }
      finally
      {
         if(conn != null)
            refPool.freeConnection(conn);
      }
   }

   /**
    * Iterator to be used when searching data in the CENOPE_CEI_GRA_TIP_CON_ADQ table, so it can 
    * process large amounts of data without storing everything in memory
    */
   static protected class SQLIterator implements ISQLIterator
   {
      ResultSet rs;
      boolean ne;
      
      public SQLIterator(ResultSet _rs)
         throws SQLException
      {
         rs = _rs;
         ne = rs.next();
      }
      public boolean hasNext()
         throws SQLException
      {
         return ne;
      }
      public Object next()
         throws SQLException
      {
         if(hasNext())
         {
            CenopeCeiGraTipConAdq myCenopeCeiGraTipConAdq = new CenopeCeiGraTipConAdq();
            myCenopeCeiGraTipConAdq.loadResultSet(rs);
            ne = rs.next();
            return myCenopeCeiGraTipConAdq;
         }
         else
            throw new NoSuchElementException();
      }
      public void close()
         throws SQLException
      {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
