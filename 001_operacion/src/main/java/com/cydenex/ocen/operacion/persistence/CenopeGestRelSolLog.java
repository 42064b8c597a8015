package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeGestRelSolLog
{
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_GEST_REL_SOL_LOG" +
            "(ID_REL_SOL_LOG,ID_LOG,ID_SOL_INTV,COD_USUARIO_ACT,FEC_HOR_ACT,OPTIMIST_LOCK)" +
            " VALUES" +
            "(?,?,?,?,?,?)";
    private final static String SQL_DELETE = "DELETE FROM CENOPE_GEST_REL_SOL_LOG WHERE ID_REL_SOL_LOG=? AND OPTIMIST_LOCK=?";
    private final static String SQL_READ = "SELECT * FROM CENOPE_GEST_REL_SOL_LOG WHERE ID_REL_SOL_LOG=?";

    //Attributs
    private long idRelSolLog;
    private boolean idRelSolLogNull = true;
    private boolean idRelSolLogModified = false;

    private long idLog;
    private boolean idLogNull = true;
    private boolean idLogModified = false;

    private long idSolIntv;
    private boolean idSolIntvNull = true;
    private boolean idSolIntvModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;


    /**
     * Get the value of attribut idRelSolLog
     * @return long containning idRelSolLog
     */
    public long getIdRelSolLog() {
        return (idRelSolLog);
    }

    /**
     * Set a new value for the atribut idRelSolLog
     * @param _idRelSolLog to insert into the the atribut idRelSolLog
     */
    public void setIdRelSolLog(long _idRelSolLog) {
        this.idRelSolLog = _idRelSolLog;
        this.idRelSolLogModified = true;
        this.idRelSolLogNull = false;
    }

    /**
     * Set the atribut idRelSolLog to null
     */
    public void setNullIdRelSolLog() {
        this.idRelSolLog = 0;
        this.idRelSolLogModified = true;
        this.idRelSolLogNull = true;
    }

    /**
     * Obtains the calculation of sum for the numeric column idRelSolLog in the table CENOPE_GEST_REL_SOL_LOG
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @return double with the value
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static double sumIdRelSolLog(Connection _connection,  String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_REL_SOL_LOG");
    }

    /**
     * Checks if the atribut idRelSolLog is null
     * @return boolean if idRelSolLog is null
     */
    public boolean isNullIdRelSolLog() {
        return (this.idRelSolLogNull);
    }
    /**
     * Get the value of attribut idLog
     * @return long containning idLog
     */
    public long getIdLog() {
        return (idLog);
    }

    /**
     * Set a new value for the atribut idLog
     * @param _idLog to insert into the the atribut idLog
     */
    public void setIdLog(long _idLog) {
        this.idLog = _idLog;
        this.idLogModified = true;
        this.idLogNull = false;
    }

    /**
     * Set the atribut idLog to null
     */
    public void setNullIdLog() {
        this.idLog = 0;
        this.idLogModified = true;
        this.idLogNull = true;
    }

    /**
     * Obtains the calculation of sum for the numeric column idLog in the table CENOPE_GEST_REL_SOL_LOG
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @return double with the value
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static double sumIdLog(Connection _connection,  String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_LOG");
    }

    /**
     * Checks if the atribut idLog is null
     * @return boolean if idLog is null
     */
    public boolean isNullIdLog() {
        return (this.idLogNull);
    }
    /**
     * Get the value of attribut idSolIntv
     * @return long containning idSolIntv
     */
    public long getIdSolIntv() {
        return (idSolIntv);
    }

    /**
     * Set a new value for the atribut idSolIntv
     * @param _idSolIntv to insert into the the atribut idSolIntv
     */
    public void setIdSolIntv(long _idSolIntv) {
        this.idSolIntv = _idSolIntv;
        this.idSolIntvModified = true;
        this.idSolIntvNull = false;
    }

    /**
     * Set the atribut idSolIntv to null
     */
    public void setNullIdSolIntv() {
        this.idSolIntv = 0;
        this.idSolIntvModified = true;
        this.idSolIntvNull = true;
    }

    /**
     * Obtains the calculation of sum for the numeric column idSolIntv in the table CENOPE_GEST_REL_SOL_LOG
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @return double with the value
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static double sumIdSolIntv(Connection _connection,  String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SOL_INTV");
    }

    /**
     * Checks if the atribut idSolIntv is null
     * @return boolean if idSolIntv is null
     */
    public boolean isNullIdSolIntv() {
        return (this.idSolIntvNull);
    }
    /**
     * Get the value of attribut optimistLock
     * @return long containning optimistLock
     */
    public long getOptimistLock() {
        return (optimistLock);
    }

    /**
     * Set a new value for the atribut optimistLock
     * @param _optimistLock to insert into the the atribut optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Set the atribut optimistLock to null
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Obtains the calculation of sum for the numeric column optimistLock in the table CENOPE_GEST_REL_SOL_LOG
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @return double with the value
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static double sumOptimistLock(Connection _connection,  String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Checks if the atribut optimistLock is null
     * @return boolean if optimistLock is null
     */
    public boolean isNullOptimistLock() {
        return (this.optimistLockNull);
    }
    /**
     * Get the value of attribut codUsuarioAct
     * @return String containning codUsuarioAct
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null)
            return("");
        if (codUsuarioAct.equals("null"))
            return "";
        return (codUsuarioAct);
    }

    /**
     * Set a new value for the atribut codUsuarioAct
     * @param _codUsuarioAct to insert into the the atribut codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = (this.codUsuarioAct == null);
    }

    /**
     * Set the atribut codUsuarioAct to null
     */
    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    /**
     * Checks if the atribut codUsuarioAct is null
     * @return boolean if codUsuarioAct is null
     */
    public boolean isNullCodUsuarioAct() {
        return (this.codUsuarioActNull);
    }
    /**
     * Get the value of attribut fecHorAct
     * @return java.sql.Date containning fecHorAct
     */
    public java.sql.Date getFecHorAct() {
        return (fecHorAct);
    }

    /**
     * Set a new value for the atribut fecHorAct
     * This method discard the time.
     * @param _fecHorAct to insert into the the atribut fecHorAct
     */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        this.fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Set a new value for the atribut fecHorAct
     * This method takes the time.
     * @param _fecHorAct to insert into the the atribut fecHorAct
     */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = (this.fecHorAct == null);
    }

    /**
     * Set the atribut fecHorAct to null
     */
    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    /**
     * Checks if the atribut fecHorAct is null
     * @return boolean if fecHorAct is null
     */
    public boolean isNullFecHorAct() {
        return (this.fecHorActNull);
    }


    public CenopeGestRelSolLog copy(){
        CenopeGestRelSolLog newObj=new CenopeGestRelSolLog();
        if(idRelSolLogNull)newObj.setNullIdRelSolLog(); else newObj.setIdRelSolLog(this.getIdRelSolLog());
        if(idLogNull)newObj.setNullIdLog(); else newObj.setIdLog(this.getIdLog());
        if(idSolIntvNull)newObj.setNullIdSolIntv(); else newObj.setIdSolIntv(this.getIdSolIntv());
        if(optimistLockNull)newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
        if(codUsuarioActNull)newObj.setNullCodUsuarioAct(); else newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if(fecHorActNull)newObj.setNullFecHorAct(); else newObj.setFecHorActExtended(this.getFecHorAct());
        return newObj;
    }

    /**
     * Reset all the modifications flags of the attributs
     */
    protected void resetModifiedFlags() {
        this.idRelSolLogModified = false;
        this.idLogModified = false;
        this.idSolIntvModified = false;
        this.optimistLockModified = false;
        this.codUsuarioActModified = false;
        this.fecHorActModified = false;
    }

    /**
     * Set all the modifications flags of the attributs to true
     */
    protected void setModifiedFlags() {
        this.idRelSolLogModified = true;
        this.idLogModified = true;
        this.idSolIntvModified = true;
        this.optimistLockModified = true;
        this.codUsuarioActModified = true;
        this.fecHorActModified = true;
    }

    /**
     * Insert a new row in the corresponding table with the object's values
     * @param _connection provides the connection to the DB
     * @return boolean with the result of the operation
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(88);
        StringBuffer strValues = new StringBuffer(18);

        char cFirstTime = ' ';

        if (this.idRelSolLogModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_REL_SOL_LOG").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idLogModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_LOG").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.idSolIntvModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("ID_SOL_INTV").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"').append("FEC_HOR_ACT").append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_GEST_REL_SOL_LOG(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (this.idRelSolLogModified) {
                if (this.idRelSolLogNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idRelSolLog);
                iIndex++;
            }
            if (this.idLogModified) {
                if (this.idLogNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idLog);
                iIndex++;
            }
            if (this.idSolIntvModified) {
                if (this.idSolIntvNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idSolIntv);
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.codUsuarioAct);
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull)
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }

            // Inicializa el optimistLock para el nuevo registro
            ps.setLong(iIndex, (long) 1);
            this.setOptimistLock((long) 1);

            ps.executeUpdate();

        }
        finally {
            if (ps != null)
                ps.close();
        }
        this.resetModifiedFlags();

        return (true);
    }

    /**
     * Insert a new row in the corresponding table with all of the object's values.
     * @param _connection provides the connection to the DB
     * @return boolean with the result of the operation
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (this.idRelSolLogNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idRelSolLog);
            iIndex++;
            if (this.idLogNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idLog);
            iIndex++;
            if (this.idSolIntvNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idSolIntv);
            iIndex++;
            if (this.codUsuarioActNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.codUsuarioAct);
            iIndex++;
            if (this.fecHorActNull)
                ps.setNull(iIndex, java.sql.Types.DATE);
            else
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
            iIndex++;

            // Inicializa el optimistLock para el nuevo registro
            ps.setLong(iIndex, (long) 1);
            this.setOptimistLock((long) 1);

            ps.executeUpdate();

        }
        finally {
            if (ps != null)
                ps.close();
        }

        this.resetModifiedFlags();

        return (true);

    }

    /**
     * Update the row in the DB correspondent to this object.
     * @param _connection    provides the connection to the DB
     * @return boolean with the result of the operation
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     * @throws GcgcCorruptedRegisterException  if the row was modified by other user from the time this object took the values
     */
     public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(100);
        char cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (this.idRelSolLogModified) {
            strSet.append(cFirstTime).append("ID_REL_SOL_LOG").append(
            "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idLogModified) {
            strSet.append(cFirstTime).append("ID_LOG").append(
            "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.idSolIntvModified) {
            strSet.append(cFirstTime).append("ID_SOL_INTV").append(
            "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append(
            "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime).append("FEC_HOR_ACT").append(
            "=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append(
            "=?");

     if (hasColumnToUpdate) {

        StringBuffer strSentence = new StringBuffer(78 + strSet.length());
        strSentence.append(
            "UPDATE CENOPE_GEST_REL_SOL_LOG SET ").append(strSet);
        strSentence.append(
            " WHERE ID_REL_SOL_LOG=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;

        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            if (this.idRelSolLogModified) {
                if (this.idRelSolLogNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, this.idRelSolLog);
                iIndex++;
            }
            if (this.idLogModified) {
                if (this.idLogNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, this.idLog);
                iIndex++;
            }
            if (this.idSolIntvModified) {
                if (this.idSolIntvNull)
                    psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    psUpdate.setLong(iIndex, this.idSolIntv);
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull)
                    psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    psUpdate.setString(iIndex,
                    this.codUsuarioAct);
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull)
                    psUpdate.setNull(iIndex, java.sql.Types.DATE);
                else
                    psUpdate.setTimestamp(iIndex,
                    new java.sql.Timestamp(this.fecHorAct.getTime()));
                iIndex++;
            }


            // Se incrementa el valor del OPTIMIST_LOCK. Se resetea
            // el valor a uno cuando alcanza 99
            if (optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            }
            else {
                lNextOptimistLock = (long) 1;
            }
            psUpdate.setLong(iIndex, lNextOptimistLock);
            iIndex++;

            // Parámetros de la cláusula where
            psUpdate.setLong(iIndex, this.idRelSolLog);
            iIndex++;
            psUpdate.setLong(iIndex, this.optimistLock);

            int updatedRows = psUpdate.executeUpdate();

            if (updatedRows == 0) {
                throw new GcgcCorruptedRegisterException(
                "No rows updated in table CENOPE_GEST_REL_SOL_LOG");
            }
        }
        finally {
            if (psUpdate != null)
                psUpdate.close();
        }

        this.setOptimistLock(lNextOptimistLock);

        this.resetModifiedFlags();

    }

    return true;
    }

    /**
     * Delete the correspondent row in DB
     * @param _connection provides de connection to the DB
     * @return boolean with the result of the operation
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     * @throws GcgcCorruptedRegisterException  if the row was modified by other user from the time this object took the values
     */
    public boolean delete(Connection _connection) throws SQLException,
    GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idRelSolLog);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            int deletedRows = ps.executeUpdate();

            if (deletedRows == 0) {
                throw new GcgcCorruptedRegisterException(
              "No rows updated in table CENOPE_GEST_REL_SOL_LOG");
            }
        }
        finally {
            if (ps != null)
                ps.close();
        }

        this.setModifiedFlags();

        return (true);
    }

    /**
     * Reads a row from the DB and returns it as an object of type CenopeGestRelSolLog
     * @param _connection provides the connection to the DB
     * @param _idRelSolLog with the params to search
     * @return CenopeGestRelSolLog as an object with the values read from the DB
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     */
    public static CenopeGestRelSolLog read(Connection _connection,  long _idRelSolLog) throws SQLException {
        CenopeGestRelSolLog refCenopeGestRelSolLog = new CenopeGestRelSolLog();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelSolLog);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next())
            refCenopeGestRelSolLog.loadResultSet(rs);
        else
            refCenopeGestRelSolLog = null;
        ps.close();

        return (refCenopeGestRelSolLog);
    }

    /**
     * Loads the information from a ResultSet
     * @param _rs with the ResultSet to load
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idRelSolLog = _rs.getLong("ID_REL_SOL_LOG");
        this.idRelSolLogNull = _rs.wasNull();
        this.idLog = _rs.getLong("ID_LOG");
        this.idLogNull = _rs.wasNull();
        this.idSolIntv = _rs.getLong("ID_SOL_INTV");
        this.idSolIntvNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null) {
            this.fecHorAct = new java.sql.Date(_rs.getDate(
            "FEC_HOR_ACT").getTime());
        }
        else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();

        this.resetModifiedFlags();
    }

    /**
     * Search rows from the DB based on the filter and the sort criteria
     * @param _connection provides the connection to the DB
     * @param _where   with the filter
     * @param _sort    with the sort criteria
     * @return Vector with the result of the search
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static Vector search(Connection _connection,  String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_GEST_REL_SOL_LOG ";
        if (_where == null) {
            //no hacer nada
        }
        else if (_where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if( (_sort != null) && (_sort.trim().length() > 0) ) {
            query += " ORDER BY " + _sort  + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeGestRelSolLoges=new Vector();
        while (ls_rs.next()) {
          CenopeGestRelSolLog myCenopeGestRelSolLog= new CenopeGestRelSolLog();
          myCenopeGestRelSolLog.loadResultSet(ls_rs);
          myCenopeGestRelSolLoges.addElement(myCenopeGestRelSolLog);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeGestRelSolLoges;
    }
    /**
     * Search rows from the DB based on the filter and the sort criteria
     * @param _connection provides the connection to the DB
     * @param _where   with the filter
     * @param _sort    with the sort criteria
     * @return ISQLIterator with the iterator of CenopeGestRelSolLog
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static ISQLIterator searchIterator(Connection _connection,  String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_GEST_REL_SOL_LOG ";
        if (_where == null) {
            //no hacer nada
        }
        else if (_where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        if( (_sort != null) && (_sort.trim().length() > 0) ) {
            query += " ORDER BY " + _sort  + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeGestRelSolLoges= new SQLIterator(ls_rs);
        return itCenopeGestRelSolLoges;
    }
    /**
     * Search rows from the DB based on the filter and the sort criteria
     * @param _connection provides the connection to the DB
     * @param _where   with the filter
     * @return long with the number of records
     * @throws java.sql.SQLException if there is an error in the DB
     */
    public static long countByCriteria(Connection _connection,  String _where) throws SQLException{
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_GEST_REL_SOL_LOG ";
        if (_where == null) {
            //no hacer nada
        }
        else if (_where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount =ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Obtains the calculation of sum for a numeric column in the table CENOPE_GEST_REL_SOL_LOG
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @param _columnName    with the column name
     * @return double with the value
     * @throws java.sql.SQLException if there is an error in the DB
     */
    private static double sumByCriteria(Connection _connection,  String _where, String _columnName) throws SQLException{
        String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_GEST_REL_SOL_LOG ";
        if (_where == null) {
            //no hacer nada
        }
        else if (_where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory =ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
    * Executes a function and returns the result.
    * @param _connection with the connection to the DB
    * @param _where   with the filter
    * @param _columnName    with the column name
    * @param _function        with the name og the function to be executed. For example MAX
    * @return Object  with the result.
    * @throws SQLException if there is an error in the DB
    */
    private static Object functionByCriteria(Connection _connection,  String _where, String _columnName, String _function) throws SQLException{
        String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_GEST_REL_SOL_LOG ";
        if (_where == null) {
            //no hacer nada
        }
        else if (_where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result=null;
        if(ls_rs.next()){
            obj_result=ls_rs.getObject("CALCULATION");
            if( obj_result instanceof BigDecimal ) obj_result=new Double(((BigDecimal) obj_result).doubleValue());
            else if( obj_result instanceof Timestamp ) obj_result=new java.sql.Date(((Timestamp) obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Calculate the highest value for a column.
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @param _columnName    with the column name
     * @return Object  with the result.
     * @throws SQLException if there is an error in the DB
     */
    public static Object maxByCriteria(Connection _connection,  String _where, String _columnName) throws SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Calculate the lowest value for a column.
     * @param _connection with the connection to the DB
     * @param _where   with the filter
     * @param _columnName    with the column name
     * @return Object  with the result.
     * @throws SQLException if there is an error in the DB
     */
    public static Object minByCriteria(Connection _connection,  String _where, String _columnName) throws SQLException{
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }


/**
     * Compose a new key from originator's sequence.
     * @param _connection   provides the connection to the DB
     * @throws java.sql.SQLException with the SQLException thrown by the DB
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_GEST_REL_SOL_LOG.NEXTVAL FROM DUAL");
            if (rs.next()) {
                setIdRelSolLog(rs.getLong(1));
            }
            rs.close();
        }
        finally {
            if (st != null)
                st.close();
        }
    }


    /**
     * Compose a new key from originator's sequence, using a connection from Pool.getInstance().
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }
    /**
    *    SQLIterator implements the ISQLIterator interface for the
    *    CenopeGestRelSolLog class.
    */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

       /**
	        Constructor that receives the ResultSet.
	        @param _rs default ResultSet loaded with the records.
	    */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            ne = rs.next();
        }

       /**
	        Indicates if the iteration has more elements..
	        @return true if the iterator has more elements.
	     */
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
	        Returns the next element in the iteration.
	        @return The CenopeGestRelSolLog instance with the next record.
	        @throws java.util.NoSuchElementException if no elements are found.
	    */
        public Object next() throws SQLException {
            if(hasNext()){
                CenopeGestRelSolLog myCenopeGestRelSolLog =new CenopeGestRelSolLog();
                myCenopeGestRelSolLog.loadResultSet(rs);
                ne=rs.next();
                return myCenopeGestRelSolLog;
            }
            else throw new java.util.NoSuchElementException();
        }

        /**
            Closes the the internal ResultSet and its Statement.
        */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
