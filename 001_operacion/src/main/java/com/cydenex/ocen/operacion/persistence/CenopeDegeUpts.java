package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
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

public class CenopeDegeUpts {

    // query constants
    private static final String SQL_INSERT_ALL =
            "INSERT INTO CENOPE_DEGE_UPTS(ID_DEGE_UPTS,TIPO_UP,SUB_TIPO_UP,COD_USUARIO_ACT,FEC_HOR_ACT,"
            +"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_DEGE_UPTS "
            + "WHERE ID_DEGE_UPTS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_DEGE_UPTS WHERE ID_DEGE_UPTS=?";



    /**
     * Sequence (PK) ID_DEGE_UPTS.
     */
    private long idDegeUpts;

    /**
     * NULL value for sequence (PK) ID_DEGE_UPTS.
     */
    private boolean idDegeUptsNull = true;

    /**
     * Modification flag for sequence (PK) ID_DEGE_UPTS.
     */
    private boolean idDegeUptsModified;

    /**
     * Sequence TIPO_UP.
     */
    private String tipoUp;

    /**
     * NULL value for sequence TIPO_UP.
     */
    private boolean tipoUpNull = true;

    /**
     * Modification flag for sequence TIPO_UP.
     */
    private boolean tipoUpModified;

    /**
     * Sequence SUB_TIPO_UP.
     */
    private String subTipoUp;

    /**
     * NULL value for sequence SUB_TIPO_UP.
     */
    private boolean subTipoUpNull = true;

    /**
     * Modification flag for sequence SUB_TIPO_UP.
     */
    private boolean subTipoUpModified;

    /**
     * Sequence COD_USUARIO_ACT.
     */
    private String codUsuarioAct;

    /**
     * NULL value for sequence COD_USUARIO_ACT.
     */
    private boolean codUsuarioActNull = true;

    /**
     * Modification flag for sequence COD_USUARIO_ACT.
     */
    private boolean codUsuarioActModified;

    /**
     * Sequence FEC_HOR_ACT.
     */
    private Date fecHorAct;

    /**
     * NULL value for sequence FEC_HOR_ACT.
     */
    private boolean fecHorActNull = true;

    /**
     * Modification flag for sequence FEC_HOR_ACT.
     */
    private boolean fecHorActModified;

    /**
     * Sequence OPTIMIST_LOCK.
     */
    private long optimistLock;

    /**
     * NULL value for sequence OPTIMIST_LOCK.
     */
    private boolean optimistLockNull = true;

    /**
     * Modification flag for sequence OPTIMIST_LOCK.
     */
    private boolean optimistLockModified;


    ///////////////////////////////////////////////////////////////////////////
    // field getters/setters (which include "NULL" management)
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Gets the long value of IdDegeUpts
     *
     * @return long value of sequence ID_DEGE_UPTS
     */
    public long getIdDegeUpts() {
            return this.idDegeUpts;
    }
    /**
     * Sets the IdDegeUpts with a long value
     *
     * @param _idDegeUpts sequence param value ID_DEGE_UPTS
     */
    public void setIdDegeUpts(long _idDegeUpts) {
            this.idDegeUpts = _idDegeUpts;
            this.idDegeUptsModified = true;
            this.idDegeUptsNull = false;
    }
    /**
     * Sets the NULL value for ID_DEGE_UPTS
     */
    public void setNullIdDegeUpts() {
            this.idDegeUpts = 0;
            this.idDegeUptsModified = true;
            this.idDegeUptsNull = true;
    }



    /**
     * Computes the IdDegeUpts summatory based on a filter criteria.
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @return the summatory value of IdDegeUpts elements
     * @exception SQLException an exception that provides information on a database access error or other errors.
     */
    public static double sumIdDegeUpts(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_UPTS");
    }
    /**
     * Checks if the value of IdDegeUpts is NULL.
     *
     * @return true when NULL, otherwise false
     */
    public boolean isNullIdDegeUpts() {
        return this.idDegeUptsNull;
    }
    

    /**
     * Gets the String value of TipoUp
     *
     * @return String value of sequence TIPO_UP
     */
    public String getTipoUp() {
            if (this.tipoUp == null)
                return "";
            else if (this.tipoUp.equals("null"))
                return "";
            else
                return this.tipoUp;
    }
    /**
     * Sets the TipoUp with a String value
     *
     * @param _tipoUp sequence param value TIPO_UP
     */
    public void setTipoUp(String _tipoUp) {
            this.tipoUp = _tipoUp;
            this.tipoUpModified = true;
            this.tipoUpNull = (this.tipoUp == null);
    }
    /**
     * Sets the NULL value for TIPO_UP
     */
    public void setNullTipoUp() {
            this.tipoUp = null;
            this.tipoUpModified = true;
            this.tipoUpNull = true;
    }



    /**
     * Checks if the value of TipoUp is NULL.
     *
     * @return true when NULL, otherwise false
     */
    public boolean isNullTipoUp() {
        return this.tipoUpNull;
    }
    

    /**
     * Gets the String value of SubTipoUp
     *
     * @return String value of sequence SUB_TIPO_UP
     */
    public String getSubTipoUp() {
            if (this.subTipoUp == null)
                return "";
            else if (this.subTipoUp.equals("null"))
                return "";
            else
                return this.subTipoUp;
    }
    /**
     * Sets the SubTipoUp with a String value
     *
     * @param _subTipoUp sequence param value SUB_TIPO_UP
     */
    public void setSubTipoUp(String _subTipoUp) {
            this.subTipoUp = _subTipoUp;
            this.subTipoUpModified = true;
            this.subTipoUpNull = (this.subTipoUp == null);
    }
    /**
     * Sets the NULL value for SUB_TIPO_UP
     */
    public void setNullSubTipoUp() {
            this.subTipoUp = null;
            this.subTipoUpModified = true;
            this.subTipoUpNull = true;
    }



    /**
     * Checks if the value of SubTipoUp is NULL.
     *
     * @return true when NULL, otherwise false
     */
    public boolean isNullSubTipoUp() {
        return this.subTipoUpNull;
    }
    

    /**
     * Gets the String value of CodUsuarioAct
     *
     * @return String value of sequence COD_USUARIO_ACT
     */
    public String getCodUsuarioAct() {
            if (this.codUsuarioAct == null)
                return "";
            else if (this.codUsuarioAct.equals("null"))
                return "";
            else
                return this.codUsuarioAct;
    }
    /**
     * Sets the CodUsuarioAct with a String value
     *
     * @param _codUsuarioAct sequence param value COD_USUARIO_ACT
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
            this.codUsuarioAct = _codUsuarioAct;
            this.codUsuarioActModified = true;
            this.codUsuarioActNull = (this.codUsuarioAct == null);
    }
    /**
     * Sets the NULL value for COD_USUARIO_ACT
     */
    public void setNullCodUsuarioAct() {
            this.codUsuarioAct = null;
            this.codUsuarioActModified = true;
            this.codUsuarioActNull = true;
    }



    /**
     * Checks if the value of CodUsuarioAct is NULL.
     *
     * @return true when NULL, otherwise false
     */
    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }
    

    /**
     * Gets the Date value of FecHorAct
     *
     * @return Date value of sequence FEC_HOR_ACT
     */
    public Date getFecHorAct() {
            return this.fecHorAct;
    }
    /**
     * Sets the FecHorAct with a Date value.
     * This setter removes the time from the date.
     * If you want to keep time on the Date, 
     * please set the field with its special extended method "setFecHorActExtended".
     *
     * @param _fecHorAct sequence param value FEC_HOR_ACT
     */
    public void setFecHorAct(Date _fecHorAct) {
            this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
            this.fecHorActModified = true;
            this.fecHorActNull = (this.fecHorAct == null);
    }
    /**
     * Sets the FecHorAct with a Date value maintaining the TIME part of the date if any. 
     *
     * @param _fecHorAct sequence param value FEC_HOR_ACT
     */
    public void setFecHorActExtended(Date _fecHorAct) {
            this.fecHorAct = _fecHorAct;
            this.fecHorActModified = true;
            this.fecHorActNull = (this.fecHorAct == null);
    }
    /**
     * Sets the NULL value for FEC_HOR_ACT
     */
    public void setNullFecHorAct() {
            this.fecHorAct = null;
            this.fecHorActModified = true;
            this.fecHorActNull = true;
    }



    /**
     * Checks if the value of FecHorAct is NULL.
     *
     * @return true when NULL, otherwise false
     */
    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }
    

    /**
     * Gets the long value of OptimistLock
     *
     * @return long value of sequence OPTIMIST_LOCK
     */
    public long getOptimistLock() {
            return this.optimistLock;
    }
    /**
     * Sets the OptimistLock with a long value
     *
     * @param _optimistLock sequence param value OPTIMIST_LOCK
     */
    public void setOptimistLock(long _optimistLock) {
            this.optimistLock = _optimistLock;
            this.optimistLockModified = true;
            this.optimistLockNull = false;
    }
    /**
     * Sets the NULL value for OPTIMIST_LOCK
     */
    public void setNullOptimistLock() {
            this.optimistLock = 0;
            this.optimistLockModified = true;
            this.optimistLockNull = true;
    }



    /**
     * Computes the OptimistLock summatory based on a filter criteria.
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @return the summatory value of OptimistLock elements
     * @exception SQLException an exception that provides information on a database access error or other errors.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    /**
     * Checks if the value of OptimistLock is NULL.
     *
     * @return true when NULL, otherwise false
     */
    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }
    


    /**
     * Copies the value of every field to a new instance, NULL values included.
     * All modification flags of the copied object end up set to true.
     *
     */
    public CenopeDegeUpts copy() {
        CenopeDegeUpts newObj = new CenopeDegeUpts ();
        if (this.idDegeUptsNull)
            newObj.setNullIdDegeUpts();
        else
            newObj.setIdDegeUpts(this.getIdDegeUpts());
        if (this.tipoUpNull)
            newObj.setNullTipoUp();
        else
            newObj.setTipoUp(this.getTipoUp());
        if (this.subTipoUpNull)
            newObj.setNullSubTipoUp();
        else
            newObj.setSubTipoUp(this.getSubTipoUp());
        if (this.codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        if (this.fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorActExtended(this.getFecHorAct());
        if (this.optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
        return newObj;
    }

    /**
     * Resets values for the modified flags corresponding to each sequence of this instance.
     *
     */
    protected void resetModifiedFlags() {
        idDegeUptsModified = false;
        tipoUpModified = false;
        subTipoUpModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
    }
        
    /**
     * Sets values for the modified flags corresponding to each sequence of this instance.
     *
     */
    protected void setModifiedFlags() {
        idDegeUptsModified = true;
        tipoUpModified = true;
        subTipoUpModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
    }

    /**
     * Inserts a new row using column values.
     * Those values belong to modified sequences of its instance.
     * OPTIMIST_LOCK is always inserted with value 1.
     *
     * @param _connection connection to use
     * @return true; errors are reported by exception
     * @throws SQLException 
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(87);
        StringBuffer strValues = new StringBuffer(18);
        char cFirstTime = ' ';
        if (this.idDegeUptsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("ID_DEGE_UPTS"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (this.tipoUpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("TIPO_UP"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (this.subTipoUpModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("SUB_TIPO_UP"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("COD_USUARIO_ACT"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"'); strColumns.append("FEC_HOR_ACT"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"'); strColumns.append("OPTIMIST_LOCK"); strColumns.append('"');
        strValues.append(cFirstTime); strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(40+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_DEGE_UPTS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idDegeUptsModified) {
                if (this.idDegeUptsNull)
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else
                    ps.setLong(iIndex, this.idDegeUpts);
                iIndex++;
            }
            if (this.tipoUpModified) {
                if (this.tipoUpNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.tipoUp);
                iIndex++;
            }
            if (this.subTipoUpModified) {
                if (this.subTipoUpNull)
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else
                    ps.setString(iIndex, this.subTipoUp);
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
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }
        
    /**
     * Inserts a new row using all column values.
     * OPTIMIST_LOCK is always inserted with value 1.
     *
     * @param _connection connection to use
     * @return true; errors are reported by exception
     * @throws SQLException 
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idDegeUptsNull)
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else
                ps.setLong(iIndex, this.idDegeUpts);
            iIndex++;
            if (this.tipoUpNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.tipoUp);
            iIndex++;
            if (this.subTipoUpNull)
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else
                ps.setString(iIndex, this.subTipoUp);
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
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null)
                ps.close();
        }
        this.resetModifiedFlags();
        return true;
    }
        

    /**
     * Updates the current object in the database.
     * It is an optimized update: only modified columns are included in the SET clause.
     * Nothing is written when no column other than OPTIMIST_LOCK was modified.
     *
     * @param _connection connection to use
     * @return true; errors are reported by exception
     * @throws SQLException 
     * @throws GcgcCorruptedRegisterException when no row matches the id and optimistic lock
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(99);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (this.idDegeUptsModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_DEGE_UPTS"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.tipoUpModified) {
            strSet.append(cFirstTime);
            strSet.append("TIPO_UP"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.subTipoUpModified) {
            strSet.append(cFirstTime);
            strSet.append("SUB_TIPO_UP"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(69+strSet.length());
            strSentence.append("UPDATE CENOPE_DEGE_UPTS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ");
            strSentence.append("ID_DEGE_UPTS"); strSentence.append("=? AND ");
            strSentence.append("OPTIMIST_LOCK"); strSentence.append("=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idDegeUptsModified) {
                    if (this.idDegeUptsNull)
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, this.idDegeUpts);
                    iIndex++;
                }
                if (this.tipoUpModified) {
                    if (this.tipoUpNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.tipoUp);
                    iIndex++;
                }
                if (this.subTipoUpModified) {
                    if (this.subTipoUpNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.subTipoUp);
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, this.codUsuarioAct);
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if (this.fecHorActNull)
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHorAct.getTime()));
                    iIndex++;
                }
                // the optimistic lock cycles through 1..99
                if (this.optimistLock < 99)
                    lNextOptimistLock = this.optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idDegeUpts);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_UPTS");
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
     * Deletes the current object at the database.
     *
     * @param _connection connection to use
     * @return true; errors are reported by exception
     * @throws SQLException 
     * @throws GcgcCorruptedRegisterException when no row matches the id and optimistic lock
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idDegeUpts);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_UPTS");
        }
        finally {
            if (ps != null)
                ps.close();
        }
        this.setModifiedFlags();
        return true;
    }

    /**
     * Reads a CenopeDegeUpts row from the database to populate a CenopeDegeUpts instance.
     *
     * @param _connection connection to use
     * @param _idDegeUpts value of ID_DEGE_UPTS to read
     * @return the loaded instance, or null when no row is found
     * @throws SQLException 
     */
    public static CenopeDegeUpts read(Connection _connection, long _idDegeUpts) throws SQLException {
        CenopeDegeUpts refCenopeDegeUpts = new CenopeDegeUpts();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDegeUpts);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeDegeUpts.loadResultSet(rs);
        }
        else
            refCenopeDegeUpts = null;          
        ps.close();
        return refCenopeDegeUpts;
    }

    /**
     * Loads column values from a ResultSet into the class fields.
     * Set the modified flags to false.
     *
     * @param _rs result set from a database read
     * @throws SQLException 
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idDegeUpts = _rs.getLong("ID_DEGE_UPTS");
        this.idDegeUptsNull = _rs.wasNull();
        this.tipoUp = _rs.getString("TIPO_UP");
        this.tipoUpNull = _rs.wasNull();
        this.subTipoUp = _rs.getString("SUB_TIPO_UP");
        this.subTipoUpNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        if (_rs.getDate("FEC_HOR_ACT") != null)
                this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else
                this.fecHorAct = null;
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Searches CenopeDegeUpts rows using a filter criteria (the "where" parameter) and returns the result in a Vector.
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @param _sort column names (separated by commas) to sort the resulting 
     *              objects of this class. If not sort is provided, it is 
     *              suggested to put a null value for the parameter.
     * @return a Vector containing objects fulfilling the search criteria.
     * @throws SQLException 
     **/
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_UPTS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeDegeUptses = new Vector();
        while (ls_rs.next()) {
            CenopeDegeUpts myCenopeDegeUpts = new CenopeDegeUpts();
            myCenopeDegeUpts.loadResultSet(ls_rs);
            myCenopeDegeUptses.addElement(myCenopeDegeUpts);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeDegeUptses;
    }        

    /**
     * Searches CenopeDegeUpts rows using a filter criteria (the "where" parameter) and returns the result in a ISQLIterator instance.
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @param _sort column names (separated by commas) to sort the resulting 
     *              objects of this class. If not sort is provided, it is 
     *              suggested to put a null value for the parameter.
     * @return a ISQLIterator instance containing objects fulfilling the search criteria.
     * @throws SQLException 
     **/
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_DEGE_UPTS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeDegeUptses = (ISQLIterator) new SQLIterator(ls_rs);
        return itCenopeDegeUptses;
    }        

    /**
     * Computes the number of CenopeDegeUpts rows using a filter criteria (the "where" parameter).
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @return a long containing the number of objects fulfilling the filter criteria.
     * @throws SQLException 
     **/
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_UPTS ";
        if (_where != null && _where.trim().length() > 0)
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
     * Generic method to compute a column summatory using a filter criteria (the "where" parameter).
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @param _columnName column used to compute the summatory
     * @return a double containing the sumatory.
     * @throws SQLException 
     **/
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" +_columnName+ ") AS SUMATORY FROM CENOPE_DEGE_UPTS ";
        if (_where != null && _where.trim().length() > 0)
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
     * Generic method to compute a function using a filter criteria (the "where" parameter).
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @param _columnName column used to compute the calculation
     * @param _function Aggregate function used on the query
     * @return the calculation (a Double for decimal results, a Date for timestamps), or null when there is no row.
     * @throws SQLException 
     **/
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " +_function+ "(" +_columnName+ ") AS CALCULATION FROM CENOPE_DEGE_UPTS ";
        if (_where != null && _where.trim().length() > 0)
            query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
        	obj_result = ls_rs.getObject("CALCULATION");
        	if (obj_result instanceof BigDecimal) {
        		obj_result = new Double(((BigDecimal)obj_result).doubleValue());
        	}
        	else if (obj_result instanceof Timestamp) {
        		obj_result = new Date(((Timestamp)obj_result).getTime());
        	}
        }	
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }        

    /**
     * Computes a function aggregate to search the max value using a filter criteria (the "where" parameter).
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @param _columnName column used to compute the calculation
     * @return the calculation (a Double for decimal results, a Date for timestamps).
     * @throws SQLException 
     **/
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }        

    /**
     * Computes a function aggregate to search the min value using a filter criteria (the "where" parameter).
     *
     * @param _connection connection to use
     * @param _where criteria to filter the objects of this class.
     *               Use the constant names of this class to build the
     *               filter criteria.
     * @param _columnName column used to compute the calculation
     * @return the calculation (a Double for decimal results, a Date for timestamps).
     * @throws SQLException 
     **/
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }        

    /**
     * Gets a new sequence value for IdDegeUpts at the current instance.
     * Use the default SequenceGenerator.
     *
     * @param _connection connection to use
     * @throws SQLException 
     */
    public void newId(Connection _connection) throws SQLException {
        this.setIdDegeUpts(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                        getSequence("CENOPE_SEQ_DEGE_UPTS", this.getClass().getName(), 
                                         _connection));
    }

    /**
     * Gets a new sequence value for IdDegeUpts at the current instance,
     * using a connection taken from the pool.
     * Use the default SequenceGenerator.
     *
     * @throws SQLException 
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // internal iterators
    ///////////////////////////////////////////////////////////////////////////

    protected static class SQLIterator implements isf.persistence.ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }
        public boolean hasNext() throws SQLException {
            return ne;
        }            
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeDegeUpts myCenopeDegeUpts = new CenopeDegeUpts();
                myCenopeDegeUpts.loadResultSet(rs);
                ne = rs.next();
                return myCenopeDegeUpts;
            }
            else
                throw new NoSuchElementException();
        }
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}
