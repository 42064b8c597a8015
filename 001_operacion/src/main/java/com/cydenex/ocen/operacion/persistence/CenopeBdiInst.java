package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
  * Class that represents the persistence concept of the table CENOPE_BDI_INST
  */
@SuppressWarnings("unused")
public class CenopeBdiInst {

   ////////////////////////////////////////////////////////////////
   // SQL Sentences
   ////////////////////////////////////////////////////////////////
   private static final String SQL_INSERT_ALL
    = "INSERT INTO CENOPE_BDI_INST(ID_BDI_INST,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?)";

   private static final String SQL_DELETE
    = "DELETE FROM CENOPE_BDI_INST WHERE ID_BDI_INST=? AND OPTIMIST_LOCK=?";

   private static final String SQL_READ
    = "SELECT * FROM CENOPE_BDI_INST WHERE ID_BDI_INST=?";


   ////////////////////////////////////////////////////////////////
   // Attributes of the class
   ////////////////////////////////////////////////////////////////
   private long idBdiInst;
   private boolean idBdiInstNull = true;
   private boolean idBdiInstModified = false;
   private String codUsuarioAct;
   private boolean codUsuarioActNull = true;
   private boolean codUsuarioActModified = false;
   private Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;
   private long optimistLock;
   private boolean optimistLockNull = true;
   private boolean optimistLockModified = false;

   ////////////////////////////////////////////////////////////////
   // Getters and Setters
   ////////////////////////////////////////////////////////////////
   /** Getter for the id of the file */
   public long getIdBdiInst() {
    return idBdiInst;
   }

   /** Setter for the id of the file */
   public void setIdBdiInst(long _idBdiInst) {
    idBdiInst = _idBdiInst;
    idBdiInstModified = true;
    idBdiInstNull = false;
   }

   /** Setter for the id of the file to NULL */
   public void setNullIdBdiInst() {
    idBdiInst = 0;
    idBdiInstModified = true;
    idBdiInstNull = true;
   }

   public static double sumIdBdiInst(Connection _connection, String _where)
    throws SQLException {
     return sumByCriteria(_connection, _where, "ID_BDI_INST");
   }

   /** Getter for the id of the file Null state */
   public boolean isNullIdBdiInst() {
    return idBdiInstNull;
   }

   /** Getter for the id of the user who last made a change */
   public String getCodUsuarioAct() {
    if (codUsuarioAct == null) {
        return "";
    } else if (codUsuarioAct.equals("null")) {
        return "";
    } else {
        return codUsuarioAct;
    }
   }

   /** Setter for the id of the user who last made a change */
   public void setCodUsuarioAct(String _codUsuarioAct) {
    codUsuarioAct = _codUsuarioAct;
    codUsuarioActModified = true;
    codUsuarioActNull = (codUsuarioAct == null);
   }

   /** Setter for the id of the user who last made a change to NULL */
   public void setNullCodUsuarioAct() {
    codUsuarioAct = null;
    codUsuarioActModified = true;
    codUsuarioActNull = true;
   }

   /** Getter for the id of the user who last made a change Null state */
   public boolean isNullCodUsuarioAct() {
    return codUsuarioActNull;
   }

   /** Getter for the time and date of the last update to the record */
   public Date getFecHorAct() {
    return fecHorAct;
   }

   /** Setter for the time and date of the last update to the record */
   public void setFecHorAct(Date _fecHorAct) {
    fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
   }

   /** Setter for the time and date of the last update to the record (without time correction) */
   public void setFecHorActExtended(Date _fecHorAct) {
    fecHorAct = _fecHorAct;
    fecHorActModified = true;
    fecHorActNull = (fecHorAct == null);
   }

   /** Setter for the time and date of the last update to the record to NULL */
   public void setNullFecHorAct() {
    fecHorAct = null;
    fecHorActModified = true;
    fecHorActNull = true;
   }

   /** Getter for the time and date of the last update to the record Null state */
   public boolean isNullFecHorAct() {
    return fecHorActNull;
   }

   /** Getter for the optimist lock attribute */
   public long getOptimistLock() {
    return optimistLock;
   }

   /** Setter for the optimist lock attribute */
   public void setOptimistLock(long _optimistLock) {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
   }

   /** Setter for the optimist lock attribute to NULL */
   public void setNullOptimistLock() {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
   }

   public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException {
     return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   /** Getter for the optimist lock attribute Null state */
   public boolean isNullOptimistLock() {
    return optimistLockNull;
   }

   ////////////////////////////////////////////////////////////////
   // Other public methods
   ////////////////////////////////////////////////////////////////
   /**
    * Create a new CenopeBdiInst, from this object, copying
    * the values of the attributes
    * @return a new CenopeBdiInst, with the same values of the attributes
    */
   public CenopeBdiInst copy() {
     CenopeBdiInst newObj = new CenopeBdiInst();
     if (idBdiInstNull)
        newObj.setNullIdBdiInst();
     else
        newObj.setIdBdiInst(getIdBdiInst());
     if (codUsuarioActNull)
        newObj.setNullCodUsuarioAct();
     else
        newObj.setCodUsuarioAct(getCodUsuarioAct());
     if (fecHorActNull)
        newObj.setNullFecHorAct();
     else
        newObj.setFecHorActExtended(getFecHorAct());
     if (optimistLockNull)
        newObj.setNullOptimistLock();
     else
        newObj.setOptimistLock(getOptimistLock());
     return newObj;
   }

   /** reset modified flags */
   protected void resetModifiedFlags() {
     idBdiInstModified = false;
     codUsuarioActModified = false;
     fecHorActModified = false;
     optimistLockModified = false;
   }

   /** set all modified flags to true */
   protected void setModifiedFlags() {
     idBdiInstModified = true;
     codUsuarioActModified = true;
     fecHorActModified = true;
     optimistLockModified = true;
   }

   /**
    * insert
    * @param _connection database connection
    * @return true if the insert was correct
    */
   public boolean insert(Connection _connection)
    throws java.sql.SQLException {

     StringBuffer strColumns = new StringBuffer(62);
     StringBuffer strValues = new StringBuffer(12);
     char cFirstTime = ' ';

     if (idBdiInstModified) {
       strColumns.append(cFirstTime);
       strColumns.append('"');
       strColumns.append("ID_BDI_INST");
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
     if (fecHorActModified) {
       strColumns.append(cFirstTime);
       strColumns.append('"');
       strColumns.append("FEC_HOR_ACT");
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


     StringBuffer strSentence = new StringBuffer(39+strColumns.length()+strValues.length());
     strSentence.append("INSERT INTO CENOPE_BDI_INST(");
     strSentence.append(strColumns);
     strSentence.append(") VALUES (");
     strSentence.append(strValues);
     strSentence.append(")");

     PreparedStatement ps = null;
     int iIndex = 1;
     try {
        ps = _connection.prepareStatement(strSentence.toString());


        if (idBdiInstModified) {
          if (idBdiInstNull)
             ps.setNull(iIndex, java.sql.Types.NUMERIC);
          else
             ps.setLong(iIndex, idBdiInst);
          iIndex++;
        }
        if (codUsuarioActModified) {
          if (codUsuarioActNull)
             ps.setNull(iIndex, java.sql.Types.VARCHAR);
          else
             ps.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
        if (fecHorActModified) {
          if (fecHorActNull)
             ps.setNull(iIndex, java.sql.Types.DATE);
          else
             ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
          iIndex++;
        }

        ps.setLong(iIndex, 1);
        setOptimistLock(1);

        ps.executeUpdate();
     } finally {
        if (ps != null)
           ps.close();

     }
     resetModifiedFlags();
     return true;
   }


   /**
    * insertAll every attribute, so inserting a file that uses an SQL NULL value
    * in any of its attributes can be inserted
    * @param _connection database connection
    * @return true if the insert was correct
    */
   public boolean insertAll(Connection _connection)
    throws java.sql.SQLException {

     PreparedStatement ps = null;
     int iIndex = 1;
     try {
        ps = _connection.prepareStatement(SQL_INSERT_ALL);


        if (idBdiInstNull)
           ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
           ps.setLong(iIndex, idBdiInst);
        iIndex++;
        if (codUsuarioActNull)
           ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
           ps.setString(iIndex, codUsuarioAct);
        iIndex++;
        if (fecHorActNull)
           ps.setNull(iIndex, java.sql.Types.DATE);
        else
           ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
        iIndex++;

        ps.setLong(iIndex, 1);
        setOptimistLock(1);

        ps.executeUpdate();
     } finally {
        if (ps != null)
           ps.close();

     }
     resetModifiedFlags();
     return true;
   }


   /**
    * update all modified attribute.
    * The optimist lock attribute will be incremented by one on every update,
    * going back to 1 after 99.
    * @param _connection database connection
    * @return true if the update was correct
    * @throws GcgcCorruptedRegisterException if the updated rows was 0 due to
    * the incorrect value of the optimist lock attribute.
    */
   public boolean update(Connection _connection)
    throws java.sql.SQLException, GcgcCorruptedRegisterException {

     StringBuffer strSet = new StringBuffer(70);
     char cFirstTime = ' ';
     boolean hasColumnToUpdate = false;

     long lNextOptimistLock = 1;

     if (idBdiInstModified) {
       strSet.append(cFirstTime);
       strSet.append("ID_BDI_INST");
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

     if (fecHorActModified) {
       strSet.append(cFirstTime);
       strSet.append("FEC_HOR_ACT");
       strSet.append("=?");
       cFirstTime = ',';
       hasColumnToUpdate = true;
     }

     strSet.append(cFirstTime);
     strSet.append("OPTIMIST_LOCK");
     strSet.append("=?");

     if (hasColumnToUpdate) {
        StringBuffer strSentence = new StringBuffer(67+strSet.length());
        strSentence.append("UPDATE CENOPE_BDI_INST SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_BDI_INST=? AND OPTIMIST_LOCK=?");
        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {
           psUpdate = _connection.prepareStatement(strSentence.toString());

           if (idBdiInstModified) {
             if (idBdiInstNull)
                psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
             else
                psUpdate.setLong(iIndex, idBdiInst);
             iIndex++;
           }
           if (codUsuarioActModified) {
             if (codUsuarioActNull)
                psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
             else
                psUpdate.setString(iIndex, codUsuarioAct);
             iIndex++;
           }
           if (fecHorActModified) {
             if (fecHorActNull)
                psUpdate.setNull(iIndex, java.sql.Types.DATE);
             else
                psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
             iIndex++;
           }

           if (optimistLock < 99)
              lNextOptimistLock = optimistLock + 1;
           else
              lNextOptimistLock = 1;

           psUpdate.setLong(iIndex, lNextOptimistLock);
           iIndex++;


           psUpdate.setLong(iIndex, idBdiInst);
           iIndex++;
           psUpdate.setLong(iIndex, optimistLock);
           if (psUpdate.executeUpdate() == 0)
              throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BDI_INST");
        } finally {
           if (psUpdate != null)
              psUpdate.close();

        }
        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
     }
     return true;
   }

   /**
    * delete
    * @param _connection database connection
    * @return true if the delete was correct
    * @throws GcgcCorruptedRegisterException if the updated rows was 0 due to
    * the incorrect value of the optimist lock attribute.
    */
   public boolean delete(Connection _connection)
    throws java.sql.SQLException, GcgcCorruptedRegisterException {

     PreparedStatement ps = null;
     int iIndex = 1;
     try {
        ps = _connection.prepareStatement(SQL_DELETE);
        ps.setLong(iIndex, idBdiInst);        iIndex++;
        ps.setLong(iIndex, optimistLock);
        if (ps.executeUpdate() == 0)
           throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_BDI_INST");
     } finally {
        if (ps != null)
           ps.close();
     }
     setModifiedFlags();
     return true;
   }

    /**
     * read
     * @param _connection database connection
     * @param _idBdiInst primary key
     * @return a CenopeBdiInst, with the attributes loaded from the database
  * or null if no record was found.
     * @throws SQLException if there're any connection problem or the primary key is wrong.
     */
    public static CenopeBdiInst read(Connection _connection, long _idBdiInst)
     throws java.sql.SQLException {
        CenopeBdiInst refCenopeBdiInst = new CenopeBdiInst();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idBdiInst);        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeBdiInst.loadResultSet(rs);
        } else {
            refCenopeBdiInst = null;
        }
        ps.close();

        return refCenopeBdiInst;
    }

    /**
     * load the attributes with values from the current row of the ResultSet
     * @param _rs java.sql.ResultSet it must be positioned on a valid row
     * @throws SQLException if there's any connection problem in the ResultSet
     */
    public void loadResultSet(ResultSet _rs)
        throws java.sql.SQLException {
         idBdiInst = _rs.getLong("ID_BDI_INST");
         idBdiInstNull = _rs.wasNull();

         codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
         codUsuarioActNull = _rs.wasNull();

         if (_rs.getDate("FEC_HOR_ACT") != null)
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
         else
            fecHorAct = null;
         fecHorActNull = _rs.wasNull();

         optimistLock = _rs.getLong("OPTIMIST_LOCK");
         optimistLockNull = _rs.wasNull();
         resetModifiedFlags();
    }


   /**
    * search in the table according to the criteria and order defined.
    * If there isn't rows found, returns an empty vector.
    * @param _connection database connection
    * @param _where criteria of search
    * @param _sort order criteria
    * @return a vector of CenopeBdiInst objects. A empty vector is returned,
  * if there isn't any matching row.
    * @throws SQLException if there's any problem with the connection
    */
   public static Vector search(Connection _connection, String _where, String _sort)
    throws java.sql.SQLException {

     String query = "SELECT * FROM CENOPE_BDI_INST ";
     if (_where != null)
       if (_where.trim().length() > 0)
         query += "WHERE " + _where + " ";
     if (_sort != null)
       if (_sort.trim().length() > 0)
         query += " ORDER BY " + _sort + " ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     Vector myCenopeBdiInstes = new Vector();
     while (ls_rs.next()) {
         CenopeBdiInst myCenopeBdiInst = new CenopeBdiInst();
         myCenopeBdiInst.loadResultSet(ls_rs);
         myCenopeBdiInstes.addElement(myCenopeBdiInst);
     }

     ls_rs.close();
     myStatement.close();
     return myCenopeBdiInstes;
   }

   /**
    * search in the table according to the criteria and order defined.
    * If there isn't rows found, returns an empty iterator.
    * @param _connection database connection
    * @param _where criteria of search
    * @param _sort order criteria
    * @return a ISQLIterator object. A empty iterator is returned,
  * if there isn't any matching row.
    * @throws SQLException if there's any problem with the connection
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws java.sql.SQLException {

     String query = "SELECT * FROM CENOPE_BDI_INST ";
     if (_where != null)
       if (_where.trim().length() > 0)
         query += "WHERE " + _where + " ";
     if (_sort != null)
       if (_sort.trim().length() > 0)
         query += " ORDER BY " + _sort + " ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     ISQLIterator itCenopeBdiInstes = new SQLIterator(ls_rs);
     return itCenopeBdiInstes;
   }

   /**
    * countByCriteria according to the criteria defined.
    * @param _connection database connection
    * @param _where criteria of search
    * @return the number of rows found
    * @throws SQLException if there's any problem with the connection
    */
   public static long countByCriteria(Connection _connection, String _where)
    throws java.sql.SQLException {

     String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_BDI_INST ";
     if (_where != null)
       if (_where.trim().length() > 0)
         query += "WHERE " + _where + " ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     ls_rs.next();
     long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
     ls_rs.close();
     myStatement.close();
     return ll_recordCount;
   }

   /**
    * sumByCriteria the columns according to the criteria defined.
    * @param _connection database connection
    * @param _where criteria of search
    * @param _columnName column to sum
    * @return the result of the sumatory
    * @throws SQLException if there's any problem with the connection
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException {

     String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_BDI_INST ";
     if (_where != null)
       if (_where.trim().length() > 0)
         query += "WHERE " + _where + " ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     ls_rs.next();
     double ld_sumatory = ls_rs.getDouble("SUMATORY");
     ls_rs.close();
     myStatement.close();
     return ld_sumatory;
   }

   /**
    * function the columns according to the criteria defined.
    * @param _connection database connection
    * @param _where criteria of search
    * @param _columnName column to apply function
    * @param _function function to apply
    * @return the result of the function, null if there aren't any result
    * @throws SQLException if there's any problem with the connection
    */
   private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws java.sql.SQLException {

     String query = "SELECT " + _function +"(" + _columnName + ") AS CALCULATION FROM CENOPE_BDI_INST ";
     if (_where != null)
       if (_where.trim().length() > 0)
         query += "WHERE " + _where + " ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     Object obj_result = null;
     if (ls_rs.next())
     {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof java.math.BigDecimal) {
            obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
         } else if (obj_result instanceof java.sql.Timestamp) {
            obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
         }
     }
     ls_rs.close();
     myStatement.close();
     return obj_result;
   }

   /**
    * maxByCriteria the columns according to the criteria defined.
    * @param _connection database connection
    * @param _where criteria of search
    * @param _columnName column to apply function
    * @return the result of the maxByCriteria, null if there aren't any result
    * @throws SQLException if there's any problem with the connection
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * minByCriteria the columns according to the criteria defined.
    * @param _connection database connection
    * @param _where criteria of search
    * @param _columnName column to apply function
    * @return the result of the minByCriteria, null if there aren't any result
    * @throws SQLException if there's any problem with the connection
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws java.sql.SQLException {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   ////////////////////////////////////////////////////////////////
   // Id generation
   ////////////////////////////////////////////////////////////////
    public void newId(Connection _connection) throws SQLException
    {
    }

    public void newId() throws SQLException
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
        if (conn != null)
          refPool.freeConnection(conn);
      }
    }

   ////////////////////////////////////////////////////////////////
   // Embedded Classes
   ////////////////////////////////////////////////////////////////
   /** Iterator to use rs simulating java.util.Iterator */
   protected static class SQLIterator implements ISQLIterator
   {
     ResultSet rs = null;
     boolean ne = false;
     public SQLIterator(ResultSet _rs) throws SQLException
     {
       rs = _rs;
       ne = rs.next();
     }
     public boolean hasNext() throws SQLException
     {
       return ne;
     }
     public Object next() throws SQLException
     {
       if (hasNext())
       {
         CenopeBdiInst myCenopeBdiInst = new CenopeBdiInst();
         myCenopeBdiInst.loadResultSet(rs);
         ne = rs.next();
         return myCenopeBdiInst;
       }
       else
         throw new NoSuchElementException();
     }
     public void close() throws SQLException
     {
         Statement st = rs.getStatement();
         rs.close();
         st.close();   // close statement also
     }

   }
}
