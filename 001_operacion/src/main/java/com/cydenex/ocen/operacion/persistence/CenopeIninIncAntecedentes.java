/*
 * Maps one row of CENOPE_ININ_INC_ANTECEDENTES, keyed by ID_INCIDENCIA plus ID_INC_RELACIONADA, to
 * an object in which each of the six columns keeps a value, a null flag and a modified flag.
 * Setters raise the modified flag, and insert and update build their SQL from only the modified
 * columns, while insertAll always writes all six. OPTIMIST_LOCK works as a version counter:
 * inserts store 1, update and delete only touch the row when the stored lock equals the object's,
 * and update advances it from 1 to 99 and back to 1. Static read, search, count, sum, max and min
 * queries rebuild objects through loadResultSet or return aggregates, with the caller's where and
 * sort text pasted into the SQL as given. newId fills ID_INCIDENCIA from a database sequence,
 * using either a given connection or one borrowed from Pool.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Data object for the CENOPE_ININ_INC_ANTECEDENTES table
 */
public class CenopeIninIncAntecedentes {
    /**
     * Parameter order here is ID_INCIDENCIA, ID_INC_RELACIONADA, COD_USUARIO_ACT, FEC_HOR_ACT,
     * FEC_HOR_INCIDENCIA_TS, OPTIMIST_LOCK, and insertAll binds in exactly this sequence, so
     * moving a column here means moving its bind in insertAll as well.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_INC_ANTECEDENTES(ID_INCIDENCIA,ID_INC_RELACIONADA,COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_INCIDENCIA_TS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

    /**
     * Matching on OPTIMIST_LOCK as well as the key means a row whose lock was advanced by another
     * update after this object was loaded is left alone, and delete then throws because no row was
     * affected.
     */
    private static final String SQL_DELETE =  "DELETE FROM CENOPE_ININ_INC_ANTECEDENTES WHERE ID_INCIDENCIA=? AND ID_INC_RELACIONADA=? AND OPTIMIST_LOCK=?";

    /**
     * SELECT * is safe against column order because loadResultSet reads every column by name.
     */
    private static final String SQL_READ =  "SELECT * FROM CENOPE_ININ_INC_ANTECEDENTES WHERE ID_INCIDENCIA=? AND ID_INC_RELACIONADA=?";

    /**
     * ID_INCIDENCIA column
     */
    private long idIncidencia;

    /**
     * ID_INCIDENCIA null indicador
     */
    private boolean idIncidenciaNull = true;

    /**
     * ID_INCIDENCIA modified indicador
     */
    private boolean idIncidenciaModified = false;

    /**
     * Gets the content ID_INCIDENCIA column
     * @return: the content of the ID_INCIDENCIA column
     */
    public long getIdIncidencia() {
      // Returns 0 both for a stored zero and for SQL NULL; only isNullIdIncidencia tells the two
      // apart.
      return idIncidencia;
    }

    /**
     * Sets the content ID_INCIDENCIA column
     * @param _idIncidencia: the new content for the  column
     */
    public void setIdIncidencia(long _idIncidencia) {
      // Raising the modified flag is what makes insert and update include this column; clearing
      // the null flag makes them bind the value instead of SQL NULL.
      this.idIncidencia = _idIncidencia;
      this.idIncidenciaModified = true;
      this.idIncidenciaNull = false;
    }

    /**
     * Inserts a null value in the  column
     */
    public void setNullIdIncidencia() {
      // The value is reset to 0, but insert and update decide on SQL NULL from the flag alone, so
      // the 0 is never written.
      this.idIncidencia = 0;
      this.idIncidenciaModified = true;
      this.idIncidenciaNull = true;
    }

    /**
     * Sums the ID_INCIDENCIA column over the rows matching the where clause
     */
    public static double sumIdIncidencia(Connection _connection, String _where)throws SQLException {
      // The where text is appended after WHERE as given; when no row matches, SUM yields NULL and
      // the result comes back as 0.0.
      return sumByCriteria(_connection,_where,"ID_INCIDENCIA");
    }

    /**
     * Checks if the ID_INCIDENCIA column has a null value
     * @return: the indicator
     */
    public boolean isNullIdIncidencia() {
      return idIncidenciaNull;
    }

    /**
     * ID_INC_RELACIONADA column
     */
    private long idIncRelacionada;

    /**
     * ID_INC_RELACIONADA null indicador
     */
    private boolean idIncRelacionadaNull = true;

    /**
     * ID_INC_RELACIONADA modified indicador
     */
    private boolean idIncRelacionadaModified = false;

    /**
     * Gets the content ID_INC_RELACIONADA column
     * @return: the content of the ID_INC_RELACIONADA column
     */
    public long getIdIncRelacionada() {
      // Returns 0 for SQL NULL as well; check isNullIdIncRelacionada when 0 could be a real value.
      return idIncRelacionada;
    }

    /**
     * Sets the content ID_INC_RELACIONADA column
     * @param _idIncRelacionada: the new content for the  column
     */
    public void setIdIncRelacionada(long _idIncRelacionada) {
      // This field is also used as the key in the WHERE of update and delete, so setting it
      // changes which row those statements address.
      this.idIncRelacionada = _idIncRelacionada;
      this.idIncRelacionadaModified = true;
      this.idIncRelacionadaNull = false;
    }

    /**
     * Inserts a null value in the  column
     */
    public void setNullIdIncRelacionada() {
      // Only the null flag drives binding; the 0 left in the field is still what update and delete
      // use in their WHERE.
      this.idIncRelacionada = 0;
      this.idIncRelacionadaModified = true;
      this.idIncRelacionadaNull = true;
    }

    /**
     * Sums the ID_INC_RELACIONADA column over the rows matching the where clause
     */
    public static double sumIdIncRelacionada(Connection _connection, String _where)throws SQLException {
      // Same path as sumIdIncidencia, only the summed column differs.
      return sumByCriteria(_connection,_where,"ID_INC_RELACIONADA");
    }

    /**
     * Checks if the ID_INC_RELACIONADA column has a null value
     * @return: the indicator
     */
    public boolean isNullIdIncRelacionada() {
      return idIncRelacionadaNull;
    }

    /**
     * COD_USUARIO_ACT column
     */
    private String codUsuarioAct;

    /**
     * COD_USUARIO_ACT null indicador
     */
    private boolean codUsuarioActNull = true;

    /**
     * COD_USUARIO_ACT modified indicador
     */
    private boolean codUsuarioActModified = false;

    /**
     * Gets the content COD_USUARIO_ACT column
     * @return: the content of the COD_USUARIO_ACT column
     */
    public String getCodUsuarioAct() {
      // Both a Java null and the literal text "null" come back as "", so callers never get null
      // here; isNullCodUsuarioAct still reports the stored flag, so a loaded "null" string reads
      // as "" with the flag false.
      if (codUsuarioAct==null)
        return "";
      else if (codUsuarioAct.equals("null"))
        return "";
      return codUsuarioAct;
    }

    /**
     * Sets the content COD_USUARIO_ACT column
     * @param _codUsuarioAct: the new content for the  column
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
      this.codUsuarioAct = _codUsuarioAct;
      this.codUsuarioActModified = true;
      // Passing null counts as setting SQL NULL, and the column is still marked modified so the
      // null is written.
      this.codUsuarioActNull = (_codUsuarioAct==null);
    }

    /**
     * Inserts a null value in the  column
     */
    public void setNullCodUsuarioAct() {
      this.codUsuarioAct = null;
      this.codUsuarioActModified = true;
      this.codUsuarioActNull = true;
    }

    /**
     * Checks if the COD_USUARIO_ACT column has a null value
     * @return: the indicator
     */
    public boolean isNullCodUsuarioAct() {
      return codUsuarioActNull;
    }

    /**
     * FEC_HOR_ACT column
     */
    private java.sql.Date fecHorAct;

    /**
     * FEC_HOR_ACT null indicador
     */
    private boolean fecHorActNull = true;

    /**
     * FEC_HOR_ACT modified indicador
     */
    private boolean fecHorActModified = false;

    /**
     * Gets the content FEC_HOR_ACT column
     * @return: the content of the FEC_HOR_ACT column
     */
    public java.sql.Date getFecHorAct() {
      // May return null; unlike the string getter there is no substitution.
      return fecHorAct;
    }

    /**
     * Sets the content FEC_HOR_ACT column
     * @param _fecHorAct: the new content for the  column
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
      // The time of day is dropped through SQLLanguageHelper, and the null flag is taken from the
      // result rather than the argument.
      this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); // keeps the date only
      this.fecHorActModified = true;
      this.fecHorActNull = (this.fecHorAct==null);
    }

    /**
     * Sets the content FEC_HOR_ACT column
     * @param _fecHorAct: the new content for the  column
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
      // Keeps the full value including time of day; copy uses this setter so a copied date keeps
      // its time part.
      this.fecHorAct = _fecHorAct;
      this.fecHorActModified = true;
      this.fecHorActNull = (_fecHorAct==null);
    }

    /**
     * Inserts a null value in the  column
     */
    public void setNullFecHorAct() {
      this.fecHorAct = null;
      this.fecHorActModified = true;
      this.fecHorActNull = true;
    }

    /**
     * Checks if the FEC_HOR_ACT column has a null value
     * @return: the indicator
     */
    public boolean isNullFecHorAct() {
      return fecHorActNull;
    }

    /**
     * OPTIMIST_LOCK column
     */
    private long optimistLock;

    /**
     * OPTIMIST_LOCK null indicador
     */
    private boolean optimistLockNull = true;

    /**
     * OPTIMIST_LOCK modified indicador
     */
    private boolean optimistLockModified = false;

    /**
     * Gets the content OPTIMIST_LOCK column
     * @return: the content of the OPTIMIST_LOCK column
     */
    public long getOptimistLock() {
      // After insert this is 1, and after each successful update it holds the value now stored in
      // the row.
      return optimistLock;
    }

    /**
     * Sets the content OPTIMIST_LOCK column
     * @param _optimistLock: the new content for the  column
     */
    public void setOptimistLock(long _optimistLock) {
      // Normally set by insert and update; setting it by hand changes the lock value that update
      // and delete require the row to have.
      this.optimistLock = _optimistLock;
      this.optimistLockModified = true;
      this.optimistLockNull = false;
    }

    /**
     * Inserts a null value in the  column
     */
    public void setNullOptimistLock() {
      // A null lock leaves 0 in the field, so a following update matches the row only if the
      // stored lock is 0, and would write 1.
      this.optimistLock = 0;
      this.optimistLockModified = true;
      this.optimistLockNull = true;
    }

    /**
     * Sums the OPTIMIST_LOCK column over the rows matching the where clause
     */
    public static double sumOptimistLock(Connection _connection, String _where)throws SQLException {
      // Summing the lock counter goes through the same sumByCriteria path as the id columns.
      return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    /**
     * Checks if the OPTIMIST_LOCK column has a null value
     * @return: the indicator
     */
    public boolean isNullOptimistLock() {
      return optimistLockNull;
    }

    /**
     * FEC_HOR_INCIDENCIA_TS column
     */
    private Timestamp fecHorIncidenciaTs;

    /**
     * FEC_HOR_INCIDENCIA_TS null indicador
     */
    private boolean fecHorIncidenciaTsNull = true;

    /**
     * FEC_HOR_INCIDENCIA_TS modified indicador
     */
    private boolean fecHorIncidenciaTsModified = false;

    /**
     * Gets the content FEC_HOR_INCIDENCIA_TS column
     * @return: the content of the FEC_HOR_INCIDENCIA_TS column
     */
    public Timestamp getFecHorIncidenciaTs() {
      // Returned as held; after a load it is the driver's Timestamp, after insertAll the object
      // still keeps its own nanosecond part.
      return fecHorIncidenciaTs;
    }

    /**
     * Sets the content FEC_HOR_INCIDENCIA_TS column
     * @param _fecHorIncidenciaTs: the new content for the  column
     */
    public void setFecHorIncidenciaTs(Timestamp _fecHorIncidenciaTs) {
      // The null flag follows the argument, so passing null writes SQL NULL on the next insert or
      // update.
      this.fecHorIncidenciaTs = _fecHorIncidenciaTs;
      this.fecHorIncidenciaTsModified = true;
      this.fecHorIncidenciaTsNull = (_fecHorIncidenciaTs==null);
    }

    /**
     * Inserts a null value in the  column
     */
    public void setNullFecHorIncidenciaTs() {
      this.fecHorIncidenciaTs = null;
      this.fecHorIncidenciaTsModified = true;
      this.fecHorIncidenciaTsNull = true;
    }

    /**
     * Checks if the FEC_HOR_INCIDENCIA_TS column has a null value
     * @return: the indicator
     */
    public boolean isNullFecHorIncidenciaTs() {
      return fecHorIncidenciaTsNull;
    }

   /**
    * Every column of the new object goes through a setter, so all six are marked modified
    * regardless of the source's flags, and an insert or update of the copy writes them all. The
    * string goes through getCodUsuarioAct, so a source holding "null" gives a copy holding "" with
    * its null flag false.
    */
   public CenopeIninIncAntecedentes copy(){
      CenopeIninIncAntecedentes newObj = new CenopeIninIncAntecedentes();

      // Checking the flag rather than the value keeps a null column null in the copy instead of
      // turning it into a stored 0.
      if(idIncidenciaNull){
        newObj.setNullIdIncidencia();
      }
      else{
        newObj.setIdIncidencia(getIdIncidencia());
      }
      if(idIncRelacionadaNull){
        newObj.setNullIdIncRelacionada();
      }
      else{
        newObj.setIdIncRelacionada(getIdIncRelacionada());
      }
      if(codUsuarioActNull){
        newObj.setNullCodUsuarioAct();
      }
      else{
        newObj.setCodUsuarioAct(getCodUsuarioAct());
      }
      if(fecHorActNull){
        newObj.setNullFecHorAct();
      }
      else{
        // The extended setter is used so the time of day is not stripped as setFecHorAct would do.
        newObj.setFecHorActExtended(getFecHorAct());
      }
      if(optimistLockNull){
        newObj.setNullOptimistLock();
      }
      else{
        newObj.setOptimistLock(getOptimistLock());
      }
      if(fecHorIncidenciaTsNull){
        newObj.setNullFecHorIncidenciaTs();
      }
      else{
        newObj.setFecHorIncidenciaTs(getFecHorIncidenciaTs());
      }
      return newObj;
    }

   /**
    * Only modified columns are named, with quoted identifiers; for example, with just
    * ID_INCIDENCIA and COD_USUARIO_ACT modified the SQL becomes INSERT INTO
    * CENOPE_ININ_INC_ANTECEDENTES( "ID_INCIDENCIA","COD_USUARIO_ACT","OPTIMIST_LOCK") VALUES (
    * ?,?,?).
    */
   public boolean insert(Connection _connection)throws SQLException{
      StringBuffer strColumns = new StringBuffer(109);
      StringBuffer strValues = new StringBuffer(18);
      // The separator starts as a space and turns into a comma after the first column, so commas
      // only appear between entries.
      char cFirstTime = ' ';
      if(idIncidenciaModified){
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("ID_INCIDENCIA");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }
      if(idIncRelacionadaModified){
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("ID_INC_RELACIONADA");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }
      if(codUsuarioActModified){
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("COD_USUARIO_ACT");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }
      if(fecHorActModified){
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("FEC_HOR_ACT");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }
      if(fecHorIncidenciaTsModified){
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("FEC_HOR_INCIDENCIA_TS");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
      }
      // OPTIMIST_LOCK is appended whether or not its modified flag is set, so the list is never
      // empty and the lock is always part of a new row.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
       StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
       strSentence.append("INSERT INTO CENOPE_ININ_INC_ANTECEDENTES(");
       strSentence.append(strColumns);
       strSentence.append(") VALUES (");
       strSentence.append(strValues);
       strSentence.append(")");
       PreparedStatement ps = null;
       // Parameters are bound in the same order of checks used to build the column list above, so
       // both sequences must stay in step or values land in the wrong columns.
       int iIndex = 1;
       try {
          ps = _connection.prepareStatement(strSentence.toString());
          if(idIncidenciaModified){
            if (idIncidenciaNull){
              ps.setNull(iIndex, java.sql.Types.NUMERIC);}
            else{
              ps.setLong(iIndex,this.idIncidencia);
            }
            iIndex++;
          }
          if(idIncRelacionadaModified){
            if (idIncRelacionadaNull){
              ps.setNull(iIndex, java.sql.Types.NUMERIC);}
            else{
              ps.setLong(iIndex,this.idIncRelacionada);
            }
            iIndex++;
          }
          if(codUsuarioActModified){
            if (codUsuarioActNull){
              ps.setNull(iIndex, java.sql.Types.VARCHAR);}
            else{
              ps.setString(iIndex,this.codUsuarioAct);
            }
            iIndex++;
          }
          if(fecHorActModified){
            if (fecHorActNull){
              ps.setNull(iIndex, java.sql.Types.DATE);}
            else{
              // The null case is typed DATE, but a value is bound as a Timestamp built from its
              // milliseconds, so any time part held in fecHorAct is sent along.
              ps.setTimestamp(iIndex,
            		  new java.sql.Timestamp(this.fecHorAct.getTime())
            		  );    	  
            }
            iIndex++;
          }
          if(fecHorIncidenciaTsModified){
            if (fecHorIncidenciaTsNull){
              ps.setNull(iIndex, java.sql.Types.TIMESTAMP);}
            else{
              ps.setTimestamp(iIndex,this.fecHorIncidenciaTs);
            }
            iIndex++;
          }
          // The lock is forced to 1 in both the row and the object so that a later update or
          // delete on this object matches the new row.
          long l_optimistLock = 1;
          ps.setLong(iIndex,l_optimistLock);
          this.setOptimistLock(l_optimistLock);
          ps.executeUpdate();
       }
       finally{
        if (ps!=null)
          ps.close();
       }
      // A failed insert surfaces as SQLException; when the method returns, the result is true.
      return true;
    }

    /**
     * Modified flags are ignored here; every column is bound from its value and null flag, so
     * untouched columns are written as SQL NULL.
     */
    public boolean insertAll(Connection _connection)throws SQLException{
      PreparedStatement ps = null;
      int iIndex = 1;
      try{
         ps = _connection.prepareStatement(CenopeIninIncAntecedentes.SQL_INSERT_ALL);
         if (idIncidenciaNull){
           ps.setNull(iIndex, java.sql.Types.NUMERIC);}
         else{
           ps.setLong(iIndex,this.idIncidencia);
         }
         iIndex++;
         if (idIncRelacionadaNull){
           ps.setNull(iIndex, java.sql.Types.NUMERIC);}
         else{
           ps.setLong(iIndex,this.idIncRelacionada);
         }
         iIndex++;
         if (codUsuarioActNull){
           ps.setNull(iIndex, java.sql.Types.VARCHAR);}
         else{
           ps.setString(iIndex,this.codUsuarioAct);
         }
         iIndex++;
         if (fecHorActNull){
           ps.setNull(iIndex, java.sql.Types.DATE);}
         else{
           ps.setTimestamp(iIndex, 
        		   new java.sql.Timestamp(this.fecHorAct.getTime()));
         }
         iIndex++;
         if (fecHorIncidenciaTsNull){
           ps.setNull(iIndex, java.sql.Types.TIMESTAMP);}
         else{
           // Rebuilding the Timestamp from getTime keeps whole milliseconds only, so nanoseconds
           // below a millisecond are lost, unlike insert and update, which bind the field
           // directly.
           ps.setTimestamp(iIndex, 
        		   new java.sql.Timestamp(this.fecHorIncidenciaTs.getTime()) 		   
        		   );
         }
         iIndex++;
         long l_optimistLock = 1;
         ps.setLong(iIndex,l_optimistLock);
         this.setOptimistLock(l_optimistLock);
         ps.executeUpdate();
      }
      finally{
         if (ps!=null)
           ps.close();
      }
      return true;
   }

    /**
     * Same column-selection scheme as insert, plus the lock check: the row must still hold this
     * object's OPTIMIST_LOCK or GcgcCorruptedRegisterException is thrown.
     */
    public boolean update(Connection _connection)throws SQLException,GcgcCorruptedRegisterException{
      StringBuffer strSet = new StringBuffer(121);
      char cFirstTime = ' ';
      // Only data columns set this; the lock alone does not, so an object with nothing modified
      // runs no statement, returns true and keeps its lock.
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if(idIncidenciaModified){
        strSet.append(cFirstTime);
        strSet.append("ID_INCIDENCIA");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if(idIncRelacionadaModified){
        strSet.append(cFirstTime);
        strSet.append("ID_INC_RELACIONADA");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if(codUsuarioActModified){
        strSet.append(cFirstTime);
        strSet.append("COD_USUARIO_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if(fecHorActModified){
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      if(fecHorIncidenciaTsModified){
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_INCIDENCIA_TS");
        strSet.append("=?");
        cFirstTime = ',';
        hasColumnToUpdate = true;
      }
      // The lock is always in the SET list so every successful update also bumps the version.
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if (hasColumnToUpdate){
         StringBuffer strSentence = new StringBuffer(107 + strSet.length());
         strSentence.append("UPDATE CENOPE_ININ_INC_ANTECEDENTES SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_INCIDENCIA=? AND ID_INC_RELACIONADA=? AND OPTIMIST_LOCK=?");
         PreparedStatement ps = null;
         int iIndex = 1;
         try {
            ps = _connection.prepareStatement(strSentence.toString());
            if(idIncidenciaModified){
              if (idIncidenciaNull){
                ps.setNull(iIndex, java.sql.Types.NUMERIC);}
              else{
                ps.setLong(iIndex,this.idIncidencia);
              }
              iIndex++;
            }
            if(idIncRelacionadaModified){
              if (idIncRelacionadaNull){
                ps.setNull(iIndex, java.sql.Types.NUMERIC);}
              else{
                ps.setLong(iIndex,this.idIncRelacionada);
              }
              iIndex++;
            }
            if(codUsuarioActModified){
              if (codUsuarioActNull){
                ps.setNull(iIndex, java.sql.Types.VARCHAR);}
              else{
                ps.setString(iIndex,this.codUsuarioAct);
              }
              iIndex++;
            }
            if(fecHorActModified){
              if (fecHorActNull){
                ps.setNull(iIndex, java.sql.Types.DATE);}
              else{
                ps.setTimestamp(iIndex, 
              		  new java.sql.Timestamp(this.fecHorAct.getTime()) 		  
              		  );
              }
              iIndex++;
            }
            if(fecHorIncidenciaTsModified){
              if (fecHorIncidenciaTsNull){
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);}
              else{
                ps.setTimestamp(iIndex,this.fecHorIncidenciaTs);
              }
              iIndex++;
            }
            // Next lock value: below 99 it goes up by one, otherwise it wraps to 1; for example 5
            // becomes 6, 99 becomes 1, and a null lock held as 0 becomes 1.
            if (optimistLock<99)
              lNextOptimistLock=optimistLock+1;
            else
              lNextOptimistLock=1;
            ps.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            // The WHERE key comes from the current fields, so if a key column was set earlier in
            // this object the statement addresses the row with the new key.
            ps.setLong(iIndex,this.idIncidencia);
            iIndex++;
            ps.setLong(iIndex,this.idIncRelacionada);
            iIndex++;
            // The old lock goes in the WHERE; zero affected rows, from a missing key or a lock
            // changed by someone else, ends in the exception below.
            ps.setLong(iIndex,this.optimistLock);
            if(ps.executeUpdate()==0){
              throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_INC_ANTECEDENTES");
            }
         }
         finally{
          if (ps!=null)
            ps.close();
         }
         // The object's lock advances only after the statement succeeded, so an exception leaves
         // it at the old value and the object still matches the unchanged row.
         this.setOptimistLock(lNextOptimistLock);
      }
      return true;
    }

    /**
     * Binds the key and lock fields directly, ignoring null flags, so a null column is matched as
     * 0.
     */
    public boolean delete(Connection _connection)throws SQLException,GcgcCorruptedRegisterException{
      PreparedStatement ps = null;
      int iIndex = 1;
      try {
         ps = _connection.prepareStatement(CenopeIninIncAntecedentes.SQL_DELETE);
         ps.setLong(iIndex,this.idIncidencia);
         iIndex++;
         ps.setLong(iIndex,this.idIncRelacionada);
         iIndex++;
         ps.setLong(iIndex,this.optimistLock);
         // Zero deleted rows means the key is gone or the lock no longer matches; the message text
         // is shared with update.
         if(ps.executeUpdate()==0){
           throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_INC_ANTECEDENTES");
         }
      }
      finally{
       if (ps!=null)
         ps.close();
      }
     return true;
   }

    /**
     * Returns null when no row has this key pair, otherwise a new object filled by loadResultSet
     * with no column marked modified.
     */
    public static CenopeIninIncAntecedentes read(Connection _connection, long _idIncidencia, long _idIncRelacionada)throws SQLException{
      CenopeIninIncAntecedentes refCenopeIninIncAntecedentes = new CenopeIninIncAntecedentes();
      PreparedStatement ps = null;
      int iIndex = 1;
     
      	  ps = _connection.prepareStatement(CenopeIninIncAntecedentes.SQL_READ);

          ps.setLong(iIndex,_idIncidencia);
          iIndex++;
          ps.setLong(iIndex,_idIncRelacionada);
          iIndex++;
          ResultSet rs = ps.executeQuery();
          // Only the first row is loaded; the key pair is expected to identify at most one row.
          if(rs.next()){
            refCenopeIninIncAntecedentes.loadResultSet(rs);
          }
          else{
            refCenopeIninIncAntecedentes=null;
          }
          ps.close();
        
      return refCenopeIninIncAntecedentes;
    }


    /**
     * Each getter is followed by wasNull to set that column's null flag; modified flags are left
     * as they are, so a freshly read object runs no update until a setter is called.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException{
      this.idIncidencia=_rs.getLong("ID_INCIDENCIA");
      this.idIncidenciaNull=_rs.wasNull();
      this.idIncRelacionada=_rs.getLong("ID_INC_RELACIONADA");
      this.idIncRelacionadaNull=_rs.wasNull();
      this.codUsuarioAct=_rs.getString("COD_USUARIO_ACT");
      this.codUsuarioActNull=_rs.wasNull();
      // getDate is called twice on the non-null path; wasNull below reflects whichever getDate ran
      // last, which in both branches is this column, so the flag is correct.
      if (_rs.getDate("FEC_HOR_ACT")!=null)
       this.fecHorAct=new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
      else
       this.fecHorAct=null;
      this.fecHorActNull=_rs.wasNull();
      this.optimistLock=_rs.getLong("OPTIMIST_LOCK");
      this.optimistLockNull=_rs.wasNull();
      if (_rs.getTimestamp("FEC_HOR_INCIDENCIA_TS")!=null)
       this.fecHorIncidenciaTs=_rs.getTimestamp("FEC_HOR_INCIDENCIA_TS");
      else
       this.fecHorIncidenciaTs=null;
      // As with FEC_HOR_ACT, the last getter call was on FEC_HOR_INCIDENCIA_TS, so wasNull refers
      // to it.
      this.fecHorIncidenciaTsNull=_rs.wasNull();
    }

    /**
     * @param _connection: connection used to run the statement
     * @param _where: where clause for the "SELECT * FROM CENOPE_ININ_INC_ANTECEDENTES" statement
     * @param _sort: sort columns in an comma separated values string
     * @return Vector of elements for ResulSet
     */
    public static Vector search(Connection _connection,String _where, String _sort) throws SQLException {
      // Blank or null where and sort add no clause; for example where "ID_INCIDENCIA=5" and sort
      // "FEC_HOR_ACT DESC" give SELECT * FROM CENOPE_ININ_INC_ANTECEDENTES WHERE ID_INCIDENCIA=5
      // ORDER BY FEC_HOR_ACT DESC.
      String query = "SELECT * FROM CENOPE_ININ_INC_ANTECEDENTES ";
      if (_where!=null && _where.trim().length()>0){
        query+="WHERE " + _where + " ";
      }
      if (_sort!= null && _sort.trim().length()>0){
        query+=" ORDER BY " + _sort + " ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      // Raw Vector holding CenopeIninIncAntecedentes objects in result order; it is empty when
      // nothing matches.
      Vector myCenopeIninIncAntecedenteses = new Vector();
      while(ls_rs.next()){
        CenopeIninIncAntecedentes myCenopeIninIncAntecedentes = new CenopeIninIncAntecedentes();
        myCenopeIninIncAntecedentes.loadResultSet(ls_rs);
        myCenopeIninIncAntecedenteses.addElement(myCenopeIninIncAntecedentes);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopeIninIncAntecedenteses;
    }
     /**
     * @param _connection: connection used to run the statement
     * @param _where: where clause for the "SELECT COUNT(*) FROM CENOPE_ININ_INC_ANTECEDENTES" statement
     * @return number of elements for SELECT COUNT(*) FROM CENOPE_ININ_INC_ANTECEDENTES ...
     */
    public static long countByCriteria(Connection _connection,String _where) throws SQLException {
      // COUNT(*) always returns exactly one row, which is why the result of next() is not checked
      // below.
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_INC_ANTECEDENTES ";
      if (_where!=null && _where.trim().length()>0){
        query+="WHERE " + _where + " ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
    }

    /**
     * Same construction as count, with the column name pasted inside SUM; an aggregate over no
     * rows is NULL, which getDouble turns into 0.0.
     */
    private static double sumByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_INC_ANTECEDENTES ";
      if (_where!=null && _where.trim().length()>0){
        query+="WHERE " + _where + " ";
      }
      Statement myStatement=_connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
    }

  /**
   * Both the function name and column are pasted into the SQL text; a NULL aggregate, as over zero
   * rows, comes back as null, and types other than BigDecimal and Timestamp are returned as the
   * driver gives them.
   */
  private static Object functionByCriteria(Connection _connection,String _where, String _columnName,String _function) throws SQLException {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_INC_ANTECEDENTES ";
    if (_where!=null && _where.trim().length()>0){
      query+="WHERE " + _where + " ";
    }
    Statement myStatement=_connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next()){
        obj_result = ls_rs.getObject("CALCULATION");
        // numeric results are returned as Double, timestamps as Date
        if (obj_result instanceof BigDecimal){
          obj_result = new Double(((BigDecimal)obj_result).doubleValue());
        }
        else if (obj_result instanceof Timestamp){
          obj_result = new java.sql.Date(((Timestamp)obj_result).getTime());
        }
      }  
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }
  
  /**
   * Largest value of the named column among matching rows, converted as described in
   * functionByCriteria.
   */
  public static Object maxByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MAX");
  }
  
  /**
   * Smallest value of the named column, with the same conversions and null result on no data.
   */
  public static Object minByCriteria(Connection _connection,String _where, String _columnName) throws SQLException {
    return functionByCriteria(_connection,_where,_columnName,"MIN");
  }
  
  /**
   * Only ID_INCIDENCIA receives the sequence value, through its setter, so it is marked modified;
   * if the query returns no row the field stays as it was.
   */
  public void newId(Connection _connection) throws SQLException{
    Connection conn = null;
    ResultSet rs = null;
    Statement st = null;
    try{
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_ININ_INC_ANTECEDENT.NEXTVAL FROM DUAL");
      if (rs.next()){
        this.setIdIncidencia(rs.getLong(1));
      }
      rs.close();
    }
    finally{
      if (st!=null) st.close(); 
    }
  }
  
	/**
	 * Borrows a connection from the pool and hands it back in finally, so the connection is
	 * returned even when the sequence query throws.
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) 
				refPool.freeConnection(conn);
		}
	}

}
