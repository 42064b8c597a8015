package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePadiRegasRelSubMed {

    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PADI_REGAS_REL_SUB_MED(ID_REL_SUB_MED,ID_SUBAPARTADO,ID_CONF_MEDIDA,COD_INSTALACION,FEC_HOR_ACT,COD_USU_ACT,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PADI_REGAS_REL_SUB_MED WHERE ID_REL_SUB_MED=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PADI_REGAS_REL_SUB_MED WHERE ID_REL_SUB_MED=?";


    /**
     *  Column name: ID_REL_SUB_MED
    */
    private long idRelSubMed;

    /**
     *  Column name: ID_SUBAPARTADO
    */
    private long idSubapartado;

    /**
     *  Column name: ID_CONF_MEDIDA
    */
    private long idConfMedida;

    /**
     *  Column name: COD_INSTALACION
    */
    private long codInstalacion;

    /**
     *  Column name: OPTIMIST_LOCK
    */
    private long optimistLock;

    /**
     *  Column name: FEC_HOR_ACT
    */
    private java.sql.Date fecHorAct;

    /**
     *  Column name: COD_USU_ACT
    */
    private String codUsuAct;

    /**
     *  Flags array.
     * <pre>
     * 0000 0000 codUsuAct
     * 0000 0000 fecHorAct
     * 0000 0000 optimistLock
     * 0000 0000 codInstalacion
     * 0000 0000 idConfMedida
     * 0000 0000 idSubapartado
     * 0000 0000 idRelSubMed
     * 0000 0000
     * </pre>
    */
    private byte __flagsNul = (byte)-1;

    /**
     *  Flags array.
     * <pre>
     * 0000 0000 codUsuAct
     * 0000 0000 fecHorAct
     * 0000 0000 optimistLock
     * 0000 0000 codInstalacion
     * 0000 0000 idConfMedida
     * 0000 0000 idSubapartado
     * 0000 0000 idRelSubMed
     * 0000 0000
     * </pre>
    */
    private byte __flagsMod = (byte)0;


    /**
     *  Get the value of idRelSubMed.
    */
    public long getIdRelSubMed() {
        return idRelSubMed;
    }

    /**
     *  Set the value of idRelSubMed.
    */
    public void setIdRelSubMed(long _idRelSubMed) {
        idRelSubMed = _idRelSubMed;
        __flagsMod |= (1 << 0);
        __flagsNul &= ~(1 << 0);
    }

    /**
     *  Set idRelSubMed to null.
    */
    public void setNullIdRelSubMed() {
        idRelSubMed = 0;
        __flagsMod |= (1 << 0);
        __flagsNul |= (1 << 0);
    }

    /**
     * Gets the sum of column idRelSubMed.
     * @param _connection Connection
     * @param _where      Where condition
     * @return            The sum.
     * @throws SQLException if an error ocurrs.
     */
    public static double sumIdRelSubMed(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_REL_SUB_MED");
    }

    /**
     * Is the column idRelSubMed null.
     * @return true if the column is null.
     */
    public boolean isNullIdRelSubMed() {
        return (__flagsNul & (1 << 0)) != 0;
    }

    /**
     *  Get the value of idSubapartado.
    */
    public long getIdSubapartado() {
        return idSubapartado;
    }

    /**
     *  Set the value of idSubapartado.
    */
    public void setIdSubapartado(long _idSubapartado) {
        idSubapartado = _idSubapartado;
        __flagsMod |= (1 << 1);
        __flagsNul &= ~(1 << 1);
    }

    /**
     *  Set idSubapartado to null.
    */
    public void setNullIdSubapartado() {
        idSubapartado = 0;
        __flagsMod |= (1 << 1);
        __flagsNul |= (1 << 1);
    }

    /**
     * Gets the sum of column idSubapartado.
     * @param _connection Connection
     * @param _where      Where condition
     * @return            The sum.
     * @throws SQLException if an error ocurrs.
     */
    public static double sumIdSubapartado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SUBAPARTADO");
    }

    /**
     * Is the column idSubapartado null.
     * @return true if the column is null.
     */
    public boolean isNullIdSubapartado() {
        return (__flagsNul & (1 << 1)) != 0;
    }

    /**
     *  Get the value of idConfMedida.
    */
    public long getIdConfMedida() {
        return idConfMedida;
    }

    /**
     *  Set the value of idConfMedida.
    */
    public void setIdConfMedida(long _idConfMedida) {
        idConfMedida = _idConfMedida;
        __flagsMod |= (1 << 2);
        __flagsNul &= ~(1 << 2);
    }

    /**
     *  Set idConfMedida to null.
    */
    public void setNullIdConfMedida() {
        idConfMedida = 0;
        __flagsMod |= (1 << 2);
        __flagsNul |= (1 << 2);
    }

    /**
     * Gets the sum of column idConfMedida.
     * @param _connection Connection
     * @param _where      Where condition
     * @return            The sum.
     * @throws SQLException if an error ocurrs.
     */
    public static double sumIdConfMedida(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_MEDIDA");
    }

    /**
     * Is the column idConfMedida null.
     * @return true if the column is null.
     */
    public boolean isNullIdConfMedida() {
        return (__flagsNul & (1 << 2)) != 0;
    }

    /**
     *  Get the value of codInstalacion.
    */
    public long getCodInstalacion() {
        return codInstalacion;
    }

    /**
     *  Set the value of codInstalacion.
    */
    public void setCodInstalacion(long _codInstalacion) {
        codInstalacion = _codInstalacion;
        __flagsMod |= (1 << 3);
        __flagsNul &= ~(1 << 3);
    }

    /**
     *  Set codInstalacion to null.
    */
    public void setNullCodInstalacion() {
        codInstalacion = 0;
        __flagsMod |= (1 << 3);
        __flagsNul |= (1 << 3);
    }

    /**
     * Gets the sum of column codInstalacion.
     * @param _connection Connection
     * @param _where      Where condition
     * @return            The sum.
     * @throws SQLException if an error ocurrs.
     */
    public static double sumCodInstalacion(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "COD_INSTALACION");
    }

    /**
     * Is the column codInstalacion null.
     * @return true if the column is null.
     */
    public boolean isNullCodInstalacion() {
        return (__flagsNul & (1 << 3)) != 0;
    }

    /**
     *  Get the value of optimistLock.
    */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     *  Set the value of optimistLock.
    */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        __flagsMod |= (1 << 4);
        __flagsNul &= ~(1 << 4);
    }

    /**
     *  Set optimistLock to null.
    */
    public void setNullOptimistLock() {
        optimistLock = 0;
        __flagsMod |= (1 << 4);
        __flagsNul |= (1 << 4);
    }

    /**
     * Gets the sum of column optimistLock.
     * @param _connection Connection
     * @param _where      Where condition
     * @return            The sum.
     * @throws SQLException if an error ocurrs.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Is the column optimistLock null.
     * @return true if the column is null.
     */
    public boolean isNullOptimistLock() {
        return (__flagsNul & (1 << 4)) != 0;
    }

    /**
     *  Get the value of fecHorAct.
    */
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     *  Set the value of fecHorAct.
    */
    public void setFecHorAct(java.sql.Date _fecHorAct) {
        fecHorAct = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        __flagsMod |= (1 << 5);
        __flagsNul = fecHorAct == null ? (byte)(__flagsNul | (1 << 5)) : (byte)(__flagsNul & ~(1 << 5));
    }

    /**
     *  Set the value of fecHorAct.<br>
     *  The hours, minutes, seconds and mili are taken from the date received.
    */
    public void setFecHorActExtended(java.sql.Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        __flagsMod |= (1 << 5);
        __flagsNul = fecHorAct == null ? (byte)(__flagsNul | (1 << 5)) : (byte)(__flagsNul & ~(1 << 5));
    }

    /**
     *  Set fecHorAct to null.
    */
    public void setNullFecHorAct() {
        fecHorAct = null;
        __flagsMod |= (1 << 5);
        __flagsNul |= (1 << 5);
    }

    /**
     * Is the column fecHorAct null.
     * @return true if the column is null.
     */
    public boolean isNullFecHorAct() {
        return (__flagsNul & (1 << 5)) != 0;
    }

    /**
     *  Get the value of codUsuAct.
    */
    public String getCodUsuAct() {
        if(codUsuAct == null){
            return "";
        }else if(codUsuAct.equals("null")){
            return "";
        }

        return codUsuAct;
    }

    /**
     *  Set the value of codUsuAct.
    */
    public void setCodUsuAct(String _codUsuAct) {
        codUsuAct = _codUsuAct;
        __flagsMod |= (1 << 6);
        __flagsNul = codUsuAct == null ? (byte)(__flagsNul | (1 << 6)) : (byte)(__flagsNul & ~(1 << 6));
    }

    /**
     *  Set codUsuAct to null.
    */
    public void setNullCodUsuAct() {
        codUsuAct = null;
        __flagsMod |= (1 << 6);
        __flagsNul |= (1 << 6);
    }

    /**
     * Is the column codUsuAct null.
     * @return true if the column is null.
     */
    public boolean isNullCodUsuAct() {
        return (__flagsNul & (1 << 6)) != 0;
    }

    /**
     *  Make a new instance of this object with the same attributes values.<br>
     *  You must set the Pk of the new object to avoid PK duplication.
    */
    public CenopePadiRegasRelSubMed copy() {
        CenopePadiRegasRelSubMed newObj = new CenopePadiRegasRelSubMed();

        if((__flagsNul & (1 << 0)) != 0) {
            newObj.setNullIdRelSubMed();
        } else {
            newObj.setIdRelSubMed(this.getIdRelSubMed());
        }

        if((__flagsNul & (1 << 1)) != 0) {
            newObj.setNullIdSubapartado();
        } else {
            newObj.setIdSubapartado(this.getIdSubapartado());
        }

        if((__flagsNul & (1 << 2)) != 0) {
            newObj.setNullIdConfMedida();
        } else {
            newObj.setIdConfMedida(this.getIdConfMedida());
        }

        if((__flagsNul & (1 << 3)) != 0) {
            newObj.setNullCodInstalacion();
        } else {
            newObj.setCodInstalacion(this.getCodInstalacion());
        }

        if((__flagsNul & (1 << 4)) != 0) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if((__flagsNul & (1 << 5)) != 0) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }

        if((__flagsNul & (1 << 6)) != 0) {
            newObj.setNullCodUsuAct();
        } else {
            newObj.setCodUsuAct(this.getCodUsuAct());
        }


        return newObj;
    }

    /**
     *  Reset the modifies flags.
    */
    protected void resetModifiedFlags() {
        __flagsMod &= ~(1 << 0);
        __flagsMod &= ~(1 << 1);
        __flagsMod &= ~(1 << 2);
        __flagsMod &= ~(1 << 3);
        __flagsMod &= ~(1 << 4);
        __flagsMod &= ~(1 << 5);
        __flagsMod &= ~(1 << 6);
    }

    /**
     *  Set the modifies flags.
    */
    protected void setModifiedFlags() {
        __flagsMod |= (1 << 0);
        __flagsMod |= (1 << 1);
        __flagsMod |= (1 << 2);
        __flagsMod |= (1 << 3);
        __flagsMod |= (1 << 4);
        __flagsMod |= (1 << 5);
        __flagsMod |= (1 << 6);
    }

    /**
     *  Inserts this object in the database.<br>
     *  Only the set/modified attributes will be inserted into the database.
    */
    public boolean insert(Connection _connection) throws SQLException {

        StringBuffer strColumns = new StringBuffer(113);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';
        if((__flagsMod & (1 << 0)) != 0) {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_REL_SUB_MED");strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (1 << 1)) != 0) {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_SUBAPARTADO");strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (1 << 2)) != 0) {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_CONF_MEDIDA");strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (1 << 3)) != 0) {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_INSTALACION");strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (1 << 5)) != 0) {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("FEC_HOR_ACT");strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        if((__flagsMod & (1 << 6)) != 0) {
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COD_USU_ACT");strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
        strValues.append(cFirstTime); strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(
            53 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PADI_REGAS_REL_SUB_MED(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if((__flagsMod & (1 << 0)) != 0) {
                if((__flagsNul & (1 << 0)) != 0) {
                    ps.setNull(iIndex,Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idRelSubMed);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 1)) != 0) {
                if((__flagsNul & (1 << 1)) != 0) {
                    ps.setNull(iIndex,Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idSubapartado);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 2)) != 0) {
                if((__flagsNul & (1 << 2)) != 0) {
                    ps.setNull(iIndex,Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,idConfMedida);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 3)) != 0) {
                if((__flagsNul & (1 << 3)) != 0) {
                    ps.setNull(iIndex,Types.NUMERIC);
                } else {
                    ps.setLong(iIndex,codInstalacion);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 5)) != 0) {
                if((__flagsNul & (1 << 5)) != 0) {
                    ps.setNull(iIndex,Types.DATE);
                } else {
                    ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 6)) != 0) {
                if((__flagsNul & (1 << 6)) != 0) {
                    ps.setNull(iIndex,Types.VARCHAR);
                } else {
                    ps.setString(iIndex,codUsuAct);
                }
                iIndex++;
            }
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     *  Inserts all the attributes of this object into the database.
    */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if((__flagsNul & (1 << 0)) != 0) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex,idRelSubMed);
            }
            iIndex++;
            if((__flagsNul & (1 << 1)) != 0) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex,idSubapartado);
            }
            iIndex++;
            if((__flagsNul & (1 << 2)) != 0) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex,idConfMedida);
            }
            iIndex++;
            if((__flagsNul & (1 << 3)) != 0) {
                ps.setNull(iIndex,Types.NUMERIC);
            } else {
                ps.setLong(iIndex,codInstalacion);
            }
            iIndex++;
            if((__flagsNul & (1 << 5)) != 0) {
                ps.setNull(iIndex,Types.DATE);
            } else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
            if((__flagsNul & (1 << 6)) != 0) {
                ps.setNull(iIndex,Types.VARCHAR);
            } else {
                ps.setString(iIndex,codUsuAct);
            }
            iIndex++;
            ps.setLong(iIndex,1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     *  Updates the modified attributes of this object in the database.<br>
     *  The object must have the PK set before calling this method.
    */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(127);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if((__flagsMod & (1 << 0)) != 0) {
            strSet.append(cFirstTime); strSet.append("ID_REL_SUB_MED"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (1 << 1)) != 0) {
            strSet.append(cFirstTime); strSet.append("ID_SUBAPARTADO"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (1 << 2)) != 0) {
            strSet.append(cFirstTime); strSet.append("ID_CONF_MEDIDA"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (1 << 3)) != 0) {
            strSet.append(cFirstTime); strSet.append("COD_INSTALACION"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (1 << 5)) != 0) {
            strSet.append(cFirstTime); strSet.append("FEC_HOR_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if((__flagsMod & (1 << 6)) != 0) {
            strSet.append(cFirstTime); strSet.append("COD_USU_ACT"); strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK"); strSet.append("=?");
        if(!hasColumnToUpdate){
            return true;
        }

        StringBuffer strSentence = new StringBuffer(84 + strSet.length());
        strSentence.append("UPDATE CENOPE_PADI_REGAS_REL_SUB_MED SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_REL_SUB_MED=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try {

            psUpdate = _connection.prepareStatement(strSentence.toString());
            if((__flagsMod & (1 << 0)) != 0) {
                if((__flagsNul & (1 << 0)) != 0) {
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex,idRelSubMed);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 1)) != 0) {
                if((__flagsNul & (1 << 1)) != 0) {
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex,idSubapartado);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 2)) != 0) {
                if((__flagsNul & (1 << 2)) != 0) {
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex,idConfMedida);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 3)) != 0) {
                if((__flagsNul & (1 << 3)) != 0) {
                    psUpdate.setNull(iIndex,Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex,codInstalacion);
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 5)) != 0) {
                if((__flagsNul & (1 << 5)) != 0) {
                    psUpdate.setNull(iIndex,Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if((__flagsMod & (1 << 6)) != 0) {
                if((__flagsNul & (1 << 6)) != 0) {
                    psUpdate.setNull(iIndex,Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex,codUsuAct);
                }
                iIndex++;
            }
            if(optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
            } else {
                lNextOptimistLock = 1;
            }
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;

            psUpdate.setLong(iIndex,idRelSubMed);
            iIndex++;
            psUpdate.setLong(iIndex,optimistLock);
            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_REL_SUB_MED");
            }

        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        setOptimistLock(lNextOptimistLock);
        resetModifiedFlags();
        return true;
    }

    /**
     *  Deletes this object from the database.<br>
     *  The object must have the pk set before calling this method.
    */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,idRelSubMed);
            iIndex++;
            ps.setLong(iIndex,optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PADI_REGAS_REL_SUB_MED");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();
        return true;
    }

    /**
     *  Reads the object with the pKey value.<br>
     *  Uses the pKey parameter as PK in the WHERE clause of SELECT *.
     *  @param _connection    Connection to use.
     *  @param _idRelSubMed Parameter used as pKey element 1
     *  @return Returns The read object or null if no object has ben read.
    */
    public static CenopePadiRegasRelSubMed read(Connection _connection, long _idRelSubMed) throws SQLException {

        CenopePadiRegasRelSubMed refCenopePadiRegasRelSubMed = new CenopePadiRegasRelSubMed();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelSubMed);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePadiRegasRelSubMed.loadResultSet(rs);
        } else {
            refCenopePadiRegasRelSubMed = null;
        }
        (ps).close();

        return refCenopePadiRegasRelSubMed;
    }

    /**
     *  Set the attributes values from a resultset.
     *  @param _rs The resultset to read and set the values.<br>
     *             It's an internal method never call it directly.
    */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idRelSubMed = _rs.getLong("ID_REL_SUB_MED");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 0)) : (byte)(this.__flagsNul & ~(1 << 0));
        this.idSubapartado = _rs.getLong("ID_SUBAPARTADO");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 1)) : (byte)(this.__flagsNul & ~(1 << 1));
        this.idConfMedida = _rs.getLong("ID_CONF_MEDIDA");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 2)) : (byte)(this.__flagsNul & ~(1 << 2));
        this.codInstalacion = _rs.getLong("COD_INSTALACION");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 3)) : (byte)(this.__flagsNul & ~(1 << 3));
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 4)) : (byte)(this.__flagsNul & ~(1 << 4));
        if(_rs.getDate("FEC_HOR_ACT")!=null)
            this.fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        else 
            this.fecHorAct = null;
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 5)) : (byte)(this.__flagsNul & ~(1 << 5));
        this.codUsuAct = _rs.getString("COD_USU_ACT");
        this.__flagsNul = _rs.wasNull() ? (byte)(this.__flagsNul | (1 << 6)) : (byte)(this.__flagsNul & ~(1 << 6));
        resetModifiedFlags();
    }

    /**
     *  Search objects in the table by the where and order by clause.
     *  @param _connection Connection to use.
     *  @param _where The where clause (if empty the clause is omitted).
     *  @param _sort  The order by clause (if empty the clause is omitted).
     *  @return The objects readed.
     *          If the size of the vector is 0 then no element has been found.
    */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_REGAS_REL_SUB_MED ";
        if((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        if((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopePadiRegasRelSubMedes = new Vector();
        CenopePadiRegasRelSubMed myCenopePadiRegasRelSubMed;
        while(ls_rs.next()) {
            myCenopePadiRegasRelSubMed = new CenopePadiRegasRelSubMed();
            myCenopePadiRegasRelSubMed.loadResultSet(ls_rs);
            myCenopePadiRegasRelSubMedes.addElement(myCenopePadiRegasRelSubMed);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopePadiRegasRelSubMedes;
    }

    /**
     *  Retrieves an iterator with objects from the table by the where and order by clause.
     *  @param _connection Connection to use.
     *  @param _where The where clause (if empty or null the clause is omitted).
     *  @param _sort  The order by clause (if empty or null the clause is omitted).
     *  @return Iterator with the objects readed.
     *          You can use the hasNext() method to check if there are more
     *          rows.
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PADI_REGAS_REL_SUB_MED ";
        if((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        if((_sort != null) && (_sort.trim().length() > 0)) query += " ORDER BY " + _sort + " ";

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopePadiRegasRelSubMedes = new SQLIterator(ls_rs);

        return itCenopePadiRegasRelSubMedes;
    }

    /**
     * Count objects in the table by the where clause.
     * @param _connection Connection to use.
     * @param _where      The where clause (if empty or null the clause is omitted).
     * @return The number of objects in the table.
    */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PADI_REGAS_REL_SUB_MED ";
        if((_where != null) && (_where.trim().length() > 0)) query += "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {

        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PADI_REGAS_REL_SUB_MED ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
        throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName
            + ") AS CALCULATION FROM CENOPE_PADI_REGAS_REL_SUB_MED ";
        if(_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if(ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if(obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            } else if(obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Gets the max of a column passed in the _columnName parameter.
     * @param _connection Connection
     * @param _where      Where condition
     * @param _columnName Column name
     * @return            The max value of _columnName or null if there aren't
     *                    rows that satisfies the where condition. <br><b>
     *                    Instances of BigDecimal are automatically converted to Double and
     *                    instances of Timestamp are automatically converted to java.sql.Date.</b>
     * @throws SQLException if an error ocurrs.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Gets the min of a column passed in the _columnName parameter.
     * @param _connection Connection
     * @param _where      Where condition
     * @param _columnName Column name
     * @return            The min value of _columnName or null if there aren't
     *                    rows that satisfies the where condition.. <br><b>
     *                    Instances of BigDecimal are automatically converted to Double and
     *                    instances of Timestamp are automatically converted to java.sql.Date.</b>
     * @throws SQLException if an error ocurrs.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName)
        throws SQLException {

        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Obtains the default sequence generator and ask for a new id of the
     * specified sequence and sets the value.<br>
     * The sequence name for this field is CENOPE_SEQ_PADI_REGAS_SUB_MED.
     * @param _connection The connection to use
     * @throws SQLException if an error ocurrs.
     */
    public void newId (Connection _connection)
        throws SQLException {

        setIdRelSubMed(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PADI_REGAS_SUB_MED",this.getClass().getName(),_connection));
    }

    /**
     * Obtains the default sequence generator and ask for a new id of the
     * specified sequence and sets the value.<br>
     * The sequence name for this field is CENOPE_SEQ_PADI_REGAS_SUB_MED.<br><br>
     * @throws SQLException if an error ocurrs.
     */
    public void newId ()
        throws SQLException {
        Connection conn = null;
        Pool refPool = Pool.getInstance();
        try {
            conn = refPool.getConnection();
            newId (conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * ISQLIterator returned by searchIterator.
     */
    protected static class SQLIterator implements ISQLIterator {

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        /**
         * Returns true if the iteration has more elements.
         * @return true if the iteration has more elements. (In other words,
         *         returns true if next would return an element rather than
         *         throwing an exception)
         * @throws SQLException if an error ocurrs.
         */
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Returns the next element in the interation.
         * @return the next element in the iteration.
         * @throws NoSuchElementException if the iteration has no more elements.
         * @throws SQLException if an error ocurrs.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePadiRegasRelSubMed myCenopePadiRegasRelSubMed = new CenopePadiRegasRelSubMed();
                myCenopePadiRegasRelSubMed.loadResultSet(rs);
                ne = rs.next();
                return myCenopePadiRegasRelSubMed;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Closes the iterator, its result set and the statement that produced it
         * (used mainly to free resources early).
         * @throws SQLException if an error ocurrs.
         */
        public void close() throws SQLException  {
            Statement st = rs.getStatement();
            rs.close ();
            st.close ();
        }
    }
}
