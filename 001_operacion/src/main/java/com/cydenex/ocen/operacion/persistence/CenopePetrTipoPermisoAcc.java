package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopePetrTipoPermisoAcc {

    // Field ID_TIPO_PER
    private long idTipoPer;
    private boolean idTipoPerNull = true;
    private boolean idTipoPerModified = false;

    // Field ORDEN
    private long orden;
    private boolean ordenNull = true;
    private boolean ordenModified = false;

    // Field FEC_HOR_ACT
    private java.sql.Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    // Field COD_USUARIO_ACT
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    // Field OPTIMIST_LOCK
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    // Field ID_ACCION
    private long idAccion;
    private boolean idAccionNull = true;
    private boolean idAccionModified = false;

    // Field FEC_HOR_CREACION
    private java.sql.Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;

    // Field PROGRAMA_ACT
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;

    // Static final strings with SQL sentences
    private static final String SQL_INSERT_ALL = 
        "INSERT INTO CENOPE_PETR_TIPO_PERMISO_ACC"
        + "(ID_TIPO_PER,ORDEN,FEC_HOR_ACT,COD_USUARIO_ACT,ID_ACCION,FEC_HOR_CREACION,PROGRAMA_ACT,OPTIMIST_LOCK) "
        + "VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = 
        "DELETE FROM CENOPE_PETR_TIPO_PERMISO_ACC WHERE ID_TIPO_PER=? AND ORDEN=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = 
        "SELECT * FROM CENOPE_PETR_TIPO_PERMISO_ACC WHERE ID_TIPO_PER=? AND ORDEN=?";
    /**
     * @return long with the content of the field ID_TIPO_PER
     */
    public long getIdTipoPer() {
        return idTipoPer;
    }

    /**
     * Sets the content of field ID_TIPO_PER to _idTipoPer
     */
    public void setIdTipoPer(long _idTipoPer) {
        idTipoPer = _idTipoPer;
        idTipoPerModified = true;
        idTipoPerNull = false;
    }

    /**
     * Sets the field ID_TIPO_PER to NULL
     */
    public void setNullIdTipoPer() {
        idTipoPer = 0L;
        idTipoPerModified = true;
        idTipoPerNull = true;
    }

    /**
     * @return sum of the field ID_TIPO_PER in the registers complying the criteria
     * @param _connection to be used in the select
     * @param _where sentence to be executed in the select ("NUMERO>3 AND ESTADO=TRUE")
     */
    public static double sumIdTipoPer(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_TIPO_PER");
    }

    /**
     * @return boolean indicating if the value in the field IdTipoPer is NULL
     */
    public boolean isNullIdTipoPer() {
        return idTipoPerNull;
    }

    /**
     * @return long with the content of the field ORDEN
     */
    public long getOrden() {
        return orden;
    }

    /**
     * Sets the content of field ORDEN to _orden
     */
    public void setOrden(long _orden) {
        orden = _orden;
        ordenModified = true;
        ordenNull = false;
    }

    /**
     * Sets the field ORDEN to NULL
     */
    public void setNullOrden() {
        orden = 0L;
        ordenModified = true;
        ordenNull = true;
    }

    /**
     * @return sum of the field ORDEN in the registers complying the criteria
     * @param _connection to be used in the select
     * @param _where sentence to be executed in the select ("NUMERO>3 AND ESTADO=TRUE")
     */
    public static double sumOrden(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ORDEN");
    }

    /**
     * @return boolean indicating if the value in the field Orden is NULL
     */
    public boolean isNullOrden() {
        return ordenNull;
    }

    /**
     * @return java.sql.Date with the content of the field FEC_HOR_ACT
     */
    public java.sql.Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Sets the content of field FEC_HOR_ACT to _fecHorAct
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets the content of field FEC_HOR_ACT to _fecHorAct
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = (fecHorAct == null);
    }

    /**
     * Sets the field FEC_HOR_ACT to NULL
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * @return boolean indicating if the value in the field FecHorAct is NULL
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * @return String with the content of the field COD_USUARIO_ACT
     */
    public String getCodUsuarioAct() {

        if (codUsuarioAct == null)
            return "";
        if (codUsuarioAct.equals("null"))
            return "";

        return codUsuarioAct;
    }

    /**
     * Sets the content of field COD_USUARIO_ACT to _codUsuarioAct
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets the field COD_USUARIO_ACT to NULL
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * @return boolean indicating if the value in the field CodUsuarioAct is NULL
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * @return long with the content of the field OPTIMIST_LOCK
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Sets the content of field OPTIMIST_LOCK to _optimistLock
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Sets the field OPTIMIST_LOCK to NULL
     */
    public void setNullOptimistLock() {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * @return sum of the field OPTIMIST_LOCK in the registers complying the criteria
     * @param _connection to be used in the select
     * @param _where sentence to be executed in the select ("NUMERO>3 AND ESTADO=TRUE")
     */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * @return boolean indicating if the value in the field OptimistLock is NULL
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * @return long with the content of the field ID_ACCION
     */
    public long getIdAccion() {
        return idAccion;
    }

    /**
     * Sets the content of field ID_ACCION to _idAccion
     */
    public void setIdAccion(long _idAccion) {
        idAccion = _idAccion;
        idAccionModified = true;
        idAccionNull = false;
    }

    /**
     * Sets the field ID_ACCION to NULL
     */
    public void setNullIdAccion() {
        idAccion = 0L;
        idAccionModified = true;
        idAccionNull = true;
    }

    /**
     * @return sum of the field ID_ACCION in the registers complying the criteria
     * @param _connection to be used in the select
     * @param _where sentence to be executed in the select ("NUMERO>3 AND ESTADO=TRUE")
     */
    public static double sumIdAccion(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_ACCION");
    }

    /**
     * @return boolean indicating if the value in the field IdAccion is NULL
     */
    public boolean isNullIdAccion() {
        return idAccionNull;
    }

    /**
     * @return java.sql.Date with the content of the field FEC_HOR_CREACION
     */
    public java.sql.Date getFecHorCreacion() {
        return fecHorCreacion;
    }

    /**
     * Sets the content of field FEC_HOR_CREACION to _fecHorCreacion
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Sets the content of field FEC_HOR_CREACION to _fecHorCreacion
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        fecHorCreacion = _fecHorCreacion;
        fecHorCreacionModified = true;
        fecHorCreacionNull = (fecHorCreacion == null);
    }

    /**
     * Sets the field FEC_HOR_CREACION to NULL
     */
    public void setNullFecHorCreacion() {
        fecHorCreacion = null;
        fecHorCreacionModified = true;
        fecHorCreacionNull = true;
    }

    /**
     * @return boolean indicating if the value in the field FecHorCreacion is NULL
     */
    public boolean isNullFecHorCreacion() {
        return fecHorCreacionNull;
    }

    /**
     * @return String with the content of the field PROGRAMA_ACT
     */
    public String getProgramaAct() {

        if (programaAct == null)
            return "";
        if (programaAct.equals("null"))
            return "";

        return programaAct;
    }

    /**
     * Sets the content of field PROGRAMA_ACT to _programaAct
     */
    public void setProgramaAct(String _programaAct) {
        programaAct = _programaAct;
        programaActModified = true;
        programaActNull = (programaAct == null);
    }

    /**
     * Sets the field PROGRAMA_ACT to NULL
     */
    public void setNullProgramaAct() {
        programaAct = null;
        programaActModified = true;
        programaActNull = true;
    }

    /**
     * @return boolean indicating if the value in the field ProgramaAct is NULL
     */
    public boolean isNullProgramaAct() {
        return programaActNull;
    }

    /**
     * @return Reference to new instance of this class with the contents of this instance
     */
    public CenopePetrTipoPermisoAcc copy() {
        CenopePetrTipoPermisoAcc newObj = new CenopePetrTipoPermisoAcc();

        if (idTipoPerNull)
            newObj.setNullIdTipoPer();
        else
            newObj.setIdTipoPer(getIdTipoPer());

        if (ordenNull)
            newObj.setNullOrden();
        else
            newObj.setOrden(getOrden());

        if (fecHorActNull)
            newObj.setNullFecHorAct();
        else
            newObj.setFecHorAct(getFecHorAct());

        if (codUsuarioActNull)
            newObj.setNullCodUsuarioAct();
        else
            newObj.setCodUsuarioAct(getCodUsuarioAct());

        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if (idAccionNull)
            newObj.setNullIdAccion();
        else
            newObj.setIdAccion(getIdAccion());

        if (fecHorCreacionNull)
            newObj.setNullFecHorCreacion();
        else
            newObj.setFecHorCreacion(getFecHorCreacion());

        if (programaActNull)
            newObj.setNullProgramaAct();
        else
            newObj.setProgramaAct(getProgramaAct());

        return newObj;
    }

    /**
     * Sets the internal marks indicating that all fields are unchanged
     */
    protected void resetModifiedFlags() {
        idTipoPerModified = false;
        ordenModified = false;
        fecHorActModified = false;
        codUsuarioActModified = false;
        optimistLockModified = false;
        idAccionModified = false;
        fecHorCreacionModified = false;
        programaActModified = false;
    }

    /**
     * Sets the internal marks indicating that all fields are changed
     */
    protected void setModifiedFlags() {
        idTipoPerModified = true;
        ordenModified = true;
        fecHorActModified = true;
        codUsuarioActModified = true;
        optimistLockModified = true;
        idAccionModified = true;
        fecHorCreacionModified = true;
        programaActModified = true;
    }

    /**
     * Insert the object into the database. If the value for an attribute
     * has not been set, the column is left out of the insert and the
     * default value is assigned in such column.
     *
     * @param _connection Connection that will be used to execute the insert
     */
    public boolean insert(Connection _connection) throws SQLException {

        StringBuffer strColumns = new StringBuffer(12 * 9 + 8);
        StringBuffer strValues = new StringBuffer(24);

        char cFirstTime = ' ';

        // Default values initialization
        if (!fecHorActModified)
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

        if (!fecHorCreacionModified)
            setFecHorCreacion(new java.sql.Date(System.currentTimeMillis()));

        if (idTipoPerModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_TIPO_PER");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (ordenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ORDEN");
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

        if (idAccionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ACCION");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (programaActModified) {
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

        StringBuffer strSentence = new StringBuffer(52 + strColumns.length()
                + strValues.length());
        strSentence.append(
            "INSERT INTO CENOPE_PETR_TIPO_PERMISO_ACC(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idTipoPerModified) {

                if (idTipoPerNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idTipoPer);

                iIndex++;
            }

            if (ordenModified) {

                if (ordenNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, orden);

                iIndex++;
            }

            if (fecHorActModified) {

                if (fecHorActNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex,
                        new Timestamp(fecHorAct.getTime()));

                iIndex++;
            }

            if (codUsuarioActModified) {

                if (codUsuarioActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, codUsuarioAct);

                iIndex++;
            }

            if (idAccionModified) {

                if (idAccionNull)
                    ps.setNull(iIndex, Types.NUMERIC);
                else
                    ps.setLong(iIndex, idAccion);

                iIndex++;
            }

            if (fecHorCreacionModified) {

                if (fecHorCreacionNull)
                    ps.setNull(iIndex, Types.DATE);
                else
                    ps.setTimestamp(iIndex,
                        new Timestamp(fecHorCreacion.getTime()));

                iIndex++;
            }

            if (programaActModified) {

                if (programaActNull)
                    ps.setNull(iIndex, Types.VARCHAR);
                else
                    ps.setString(iIndex, programaAct);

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

        resetModifiedFlags();

        return (true);
    }

    /**
     * Insert the object into the database with all its columns. Columns
     * whose attribute has not been set are inserted as NULL.
     *
     * @param _connection Connection that will be used to execute the insert
     */
    public boolean insertAll(Connection _connection)
        throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idTipoPerNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idTipoPer);

            iIndex++;

            if (ordenNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, orden);

            iIndex++;

            if (fecHorActNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));

            iIndex++;

            if (codUsuarioActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, codUsuarioAct);

            iIndex++;

            if (idAccionNull)
                ps.setNull(iIndex, Types.NUMERIC);
            else
                ps.setLong(iIndex, idAccion);

            iIndex++;

            if (fecHorCreacionNull)
                ps.setNull(iIndex, Types.DATE);
            else
                ps.setTimestamp(iIndex,
                    new Timestamp(fecHorCreacion.getTime()));

            iIndex++;

            if (programaActNull)
                ps.setNull(iIndex, Types.VARCHAR);
            else
                ps.setString(iIndex, programaAct);

            iIndex++;

            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        } finally {

            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();

        return (true);
    }

    /**
     * Update the object into the database. The only attributes updated
     * are the fields that have been marked as modified.
     *
     * @param _connection Connection that will be used to execute the update
     * @exception GcgcCorruptedRegisterException when no registers have been updated
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(132);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // Default values initialization
        if (!fecHorActModified)
            setFecHorAct(new java.sql.Date(System.currentTimeMillis()));

        if (idTipoPerModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_TIPO_PER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (ordenModified) {
            strSet.append(cFirstTime);
            strSet.append("ORDEN");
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

        if (idAccionModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ACCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(52 + strSet.length()
                    + 40);
            strSentence.append(
                "UPDATE CENOPE_PETR_TIPO_PERMISO_ACC SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_TIPO_PER=? AND ORDEN=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idTipoPerModified) {

                    if (idTipoPerNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idTipoPer);

                    iIndex++;
                }

                if (ordenModified) {

                    if (ordenNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, orden);

                    iIndex++;
                }

                if (fecHorActModified) {

                    if (fecHorActNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,
                            new Timestamp(fecHorAct.getTime()));

                    iIndex++;
                }

                if (codUsuarioActModified) {

                    if (codUsuarioActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, codUsuarioAct);

                    iIndex++;
                }

                if (idAccionModified) {

                    if (idAccionNull)
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    else
                        psUpdate.setLong(iIndex, idAccion);

                    iIndex++;
                }

                if (fecHorCreacionModified) {

                    if (fecHorCreacionNull)
                        psUpdate.setNull(iIndex, Types.DATE);
                    else
                        psUpdate.setTimestamp(iIndex,
                            new Timestamp(fecHorCreacion.getTime()));

                    iIndex++;
                }

                if (programaActModified) {

                    if (programaActNull)
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    else
                        psUpdate.setString(iIndex, programaAct);

                    iIndex++;
                }

                if (optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idTipoPer);
                iIndex++;

                psUpdate.setLong(iIndex, orden);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0)
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_PETR_TIPO_PERMISO_ACC");
            } finally {

                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return (true);
    }

    /**
     * Delete the object from the database
     *
     * @param _connection Connection that will be used to execute the delete
     * @exception GcgcCorruptedRegisterException when no registers have been deleted
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex, idTipoPer);
            iIndex++;

            ps.setLong(iIndex, orden);
            iIndex++;

            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_PETR_TIPO_PERMISO_ACC");
        } finally {

            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();

        return (true);
    }

    /**
     * Load an instance of this class from the database
     *
     * @param _connection Connection that will be used to execute the read
     * @return an instance of CenopePetrTipoPermisoAcc read from the database
     */
    public static CenopePetrTipoPermisoAcc read(Connection _connection,
        long _idTipoPer, long _orden) throws SQLException {
        CenopePetrTipoPermisoAcc refCenopePetrTipoPermisoAcc = new CenopePetrTipoPermisoAcc();

        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idTipoPer);
        iIndex++;
        ps.setLong(iIndex, _orden);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePetrTipoPermisoAcc.loadResultSet(rs);
        } else {
            refCenopePetrTipoPermisoAcc = null;
        }

        ps.close();

        return refCenopePetrTipoPermisoAcc;
    }

    /**
     * Load the passed ResultSet in this object
     * @param _rs Resultset with the read object
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idTipoPer = _rs.getLong("ID_TIPO_PER");
        idTipoPerNull = _rs.wasNull();

        orden = _rs.getLong("ORDEN");
        ordenNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_ACT") != null) {
            fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }

        fecHorActNull = _rs.wasNull();

        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        idAccion = _rs.getLong("ID_ACCION");
        idAccionNull = _rs.wasNull();

        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            fecHorCreacion = new java.sql.Date(
                    _rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            fecHorCreacion = null;
        }

        fecHorCreacionNull = _rs.wasNull();

        programaAct = _rs.getString("PROGRAMA_ACT");
        programaActNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Make a search with the given criterias
     *
     * @param _connection Connection to execute the query
     * @param _where String with the contions the objects must comply in their attributes
     * @param _sort String with the order for the vector returned
     *
     * @return Vector with the CenopePetrTipoPermisoAcc found
     */
    public static Vector search(Connection _connection, String _where,
        String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PETR_TIPO_PERMISO_ACC ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

	    Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopePetrTipoPermisoAcces = new Vector();
        CenopePetrTipoPermisoAcc myCenopePetrTipoPermisoAcc;

        while (ls_rs.next()) {
            myCenopePetrTipoPermisoAcc = new CenopePetrTipoPermisoAcc();
            myCenopePetrTipoPermisoAcc.loadResultSet(ls_rs);
            myCenopePetrTipoPermisoAcces.addElement(myCenopePetrTipoPermisoAcc);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePetrTipoPermisoAcces;
    }

    /**
     * Make a search with the given criterias and returns a SQLIterator instead of a Vector
     *
     * @param _connection Connection to execute the query
     * @param _where String with the contions the objects must comply in their attributes
     * @param _sort String with the order for the vector returned
     *
     * @return SQLIterator with the CenopePetrTipoPermisoAcc found
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PETR_TIPO_PERMISO_ACC ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }

	    Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopePetrTipoPermisoAcces = new SQLIterator(ls_rs);

        return itCenopePetrTipoPermisoAcces;
    }

    /**
     * @return the number of the registers in the table complying with the
     * conditions passed as parameter
     * @param _connection to be used in the execution of the query
     * @param _where sentence to be executed in the count ("NUMERO>3 AND ESTADO=TRUE")
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PETR_TIPO_PERMISO_ACC ";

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
     * @return sumatory of a field in the registers complying the given criterias
     * @param _connection to be used in the execution of the query
     * @param _where sentence to be executed in the sumatory ("NUMERO>3 AND ESTADO=TRUE")
     * @param _columnName name of the column to be summed
     */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PETR_TIPO_PERMISO_ACC ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

	    Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * @return function result for a field in the registers complying the given criterias
     * @param _connection to be used in the execution of the query
     * @param _where sentence to be executed in the query ("NUMERO>3 AND ESTADO=TRUE")
     * @param _columnName name of the column the function is applied to
     * @param _function to be used
     */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_PETR_TIPO_PERMISO_ACC ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }

	    Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Object obj_result = null;

        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");

            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * @return max value for a field in the registers complying the given criterias
     * @param _connection to be used in the execution of the query
     * @param _where sentence to be executed in the query ("NUMERO>3 AND ESTADO=TRUE")
     * @param _columnName name of the column to get the maximum of
     */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * @return min value for a field in the registers complying the given criterias
     * @param _connection to be used in the execution of the query
     * @param _where sentence to be executed in the query ("NUMERO>3 AND ESTADO=TRUE")
     * @param _columnName name of the column to get the minimum of
     */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Assign the next value of the sequence to the field ID_TIPO_PER
     * @param _connection to be used in the execution of the query
     */
    public void newId(Connection _connection) throws SQLException {
        setIdTipoPer(SequenceGeneratorManager.getInstance()
                                             .getDefaultGenerator()
                                             .getSequence("CENOPE_SEQ_PETR_T_PERMISO_ACC",
                getClass().getName(), _connection));
    }

    /**
     * Assign the next value of the sequence to the field ID_TIPO_PER.
     * Obtains a connection from the Pool to execute de query
     */
    public void newId() throws SQLException {
        Pool refPool = null;
        Connection conn = null;
        refPool = Pool.getInstance();

        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {

            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Class that implements the SQLIterator
	 */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext()
            throws SQLException {
            return ne;
        }

        public Object next()
            throws SQLException {
            CenopePetrTipoPermisoAcc myCenopePetrTipoPermisoAcc;

            if (hasNext()) {
                myCenopePetrTipoPermisoAcc = new CenopePetrTipoPermisoAcc();
                myCenopePetrTipoPermisoAcc.loadResultSet(rs);
            } else {
                throw new NoSuchElementException();
            }

            ne = rs.next();

            return myCenopePetrTipoPermisoAcc;
        }

        public void close()
            throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
