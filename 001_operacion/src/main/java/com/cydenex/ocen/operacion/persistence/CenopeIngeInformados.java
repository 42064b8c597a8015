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

public class CenopeIngeInformados {
    // Columns
    private long idIngeInformado;
    private boolean idIngeInformadoNull = true;
    private boolean idIngeInformadoModified = false;

    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;

    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;

    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idIngeEnvioInforme;
    private boolean idIngeEnvioInformeNull = true;
    private boolean idIngeEnvioInformeModified = false;

    private long idEmailReceptor;
    private boolean idEmailReceptorNull = true;
    private boolean idEmailReceptorModified = false;

    // Get and set methods
    /**
     * Get the ID_INGE_INFORMADO field for this table.
     * @return This object ID_INGE_INFORMADO field value
     */
    public long getIdIngeInformado() {
        return idIngeInformado;
    }

    /**
     * Set the ID_INGE_INFORMADO field for this table.
     * @param _idIngeInformado The new value to assign to this object ID_INGE_INFORMADO field
     */
    public void setIdIngeInformado(long _idIngeInformado) {
        idIngeInformado = _idIngeInformado;
        idIngeInformadoModified = true;
        idIngeInformadoNull = false;
    }

    /**
     * Allow to set the value of ID_INGE_INFORMADO field to null.
     */
    public void setNullIdIngeInformado() {
        idIngeInformado = 0;
        idIngeInformadoModified = true;
        idIngeInformadoNull = true;
    }

    /**
     * Get the SUM(ID_INGE_INFORMADO) from CENOPE_INGE_INFORMADOS table.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @return SUM(ID_INGE_INFORMADO) from CENOPE_INGE_INFORMADOS
     * @exception SQLException
     */
    public static double sumIdIngeInformado(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_INFORMADO");
    }

    /**
     * Test the ID_INGE_INFORMADO field for this table to see if it is null.
     * @return true if the ID_INGE_INFORMADO field is null, false otherwise
     */
    public boolean isNullIdIngeInformado() {
        return idIngeInformadoNull;
    }

    /**
     * Get the COD_USUARIO_ACT field for this table.
     * @return This object COD_USUARIO_ACT field value
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        }
        if (codUsuarioAct.equals("null")) {
            return "";
        }
        return codUsuarioAct;
    }

    /**
     * Set the COD_USUARIO_ACT field for this table.
     * @param _codUsuarioAct The new value to assign to this object COD_USUARIO_ACT field
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = codUsuarioAct == null;
    }

    /**
     * Allow to set the value of COD_USUARIO_ACT field to null.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Test the COD_USUARIO_ACT field for this table to see if it is null.
     * @return true if the COD_USUARIO_ACT field is null, false otherwise
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Get the FEC_HOR_ACT field for this table.
     * @return This object FEC_HOR_ACT field value
     */
    public Date getFecHorAct() {
        return fecHorAct;
    }

    /**
     * Set the FEC_HOR_ACT field for this table.
     * @param _fecHorAct The new value to assign to this object FEC_HOR_ACT field
     */
    public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    /**
     * Set the FEC_HOR_ACT field for this table.
     * @param _fecHorAct The new value to assign to this object FEC_HOR_ACT field
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
        fecHorActNull = fecHorAct == null;
    }

    /**
     * Allow to set the value of FEC_HOR_ACT field to null.
     */
    public void setNullFecHorAct() {
        fecHorAct = null;
        fecHorActModified = true;
        fecHorActNull = true;
    }

    /**
     * Test the FEC_HOR_ACT field for this table to see if it is null.
     * @return true if the FEC_HOR_ACT field is null, false otherwise
     */
    public boolean isNullFecHorAct() {
        return fecHorActNull;
    }

    /**
     * Get the OPTIMIST_LOCK field for this table.
     * @return This object OPTIMIST_LOCK field value
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Set the OPTIMIST_LOCK field for this table.
     * @param _optimistLock The new value to assign to this object OPTIMIST_LOCK field
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Allow to set the value of OPTIMIST_LOCK field to null.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Get the SUM(OPTIMIST_LOCK) from CENOPE_INGE_INFORMADOS table.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @return SUM(OPTIMIST_LOCK) from CENOPE_INGE_INFORMADOS
     * @exception SQLException
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Test the OPTIMIST_LOCK field for this table to see if it is null.
     * @return true if the OPTIMIST_LOCK field is null, false otherwise
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Get the ID_INGE_ENVIO_INFORME field for this table.
     * @return This object ID_INGE_ENVIO_INFORME field value
     */
    public long getIdIngeEnvioInforme() {
        return idIngeEnvioInforme;
    }

    /**
     * Set the ID_INGE_ENVIO_INFORME field for this table.
     * @param _idIngeEnvioInforme The new value to assign to this object ID_INGE_ENVIO_INFORME field
     */
    public void setIdIngeEnvioInforme(long _idIngeEnvioInforme) {
        idIngeEnvioInforme = _idIngeEnvioInforme;
        idIngeEnvioInformeModified = true;
        idIngeEnvioInformeNull = false;
    }

    /**
     * Allow to set the value of ID_INGE_ENVIO_INFORME field to null.
     */
    public void setNullIdIngeEnvioInforme() {
        idIngeEnvioInforme = 0;
        idIngeEnvioInformeModified = true;
        idIngeEnvioInformeNull = true;
    }

    /**
     * Get the SUM(ID_INGE_ENVIO_INFORME) from CENOPE_INGE_INFORMADOS table.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @return SUM(ID_INGE_ENVIO_INFORME) from CENOPE_INGE_INFORMADOS
     * @exception SQLException
     */
    public static double sumIdIngeEnvioInforme(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_INGE_ENVIO_INFORME");
    }

    /**
     * Test the ID_INGE_ENVIO_INFORME field for this table to see if it is null.
     * @return true if the ID_INGE_ENVIO_INFORME field is null, false otherwise
     */
    public boolean isNullIdIngeEnvioInforme() {
        return idIngeEnvioInformeNull;
    }

    /**
     * Get the ID_EMAIL_RECEPTOR field for this table.
     * @return This object ID_EMAIL_RECEPTOR field value
     */
    public long getIdEmailReceptor() {
        return idEmailReceptor;
    }

    /**
     * Set the ID_EMAIL_RECEPTOR field for this table.
     * @param _idEmailReceptor The new value to assign to this object ID_EMAIL_RECEPTOR field
     */
    public void setIdEmailReceptor(long _idEmailReceptor) {
        idEmailReceptor = _idEmailReceptor;
        idEmailReceptorModified = true;
        idEmailReceptorNull = false;
    }

    /**
     * Allow to set the value of ID_EMAIL_RECEPTOR field to null.
     */
    public void setNullIdEmailReceptor() {
        idEmailReceptor = 0;
        idEmailReceptorModified = true;
        idEmailReceptorNull = true;
    }

    /**
     * Get the SUM(ID_EMAIL_RECEPTOR) from CENOPE_INGE_INFORMADOS table.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @return SUM(ID_EMAIL_RECEPTOR) from CENOPE_INGE_INFORMADOS
     * @exception SQLException
     */
    public static double sumIdEmailReceptor(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_EMAIL_RECEPTOR");
    }

    /**
     * Test the ID_EMAIL_RECEPTOR field for this table to see if it is null.
     * @return true if the ID_EMAIL_RECEPTOR field is null, false otherwise
     */
    public boolean isNullIdEmailReceptor() {
        return idEmailReceptorNull;
    }

    // Other methods
    /**
     * Copy a CenopeIngeInformados object.
     * @return A copied CenopeIngeInformados object
     */
    public CenopeIngeInformados copy() {
        CenopeIngeInformados newObj = new CenopeIngeInformados();
        if (idIngeInformadoNull == true) {
            newObj.setNullIdIngeInformado();
        } else {
            newObj.setIdIngeInformado(getIdIngeInformado());
        }
        if (codUsuarioActNull == true) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }
        if (fecHorActNull == true) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorAct(getFecHorAct());
        }
        if (optimistLockNull == true) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idIngeEnvioInformeNull == true) {
            newObj.setNullIdIngeEnvioInforme();
        } else {
            newObj.setIdIngeEnvioInforme(getIdIngeEnvioInforme());
        }
        if (idEmailReceptorNull == true) {
            newObj.setNullIdEmailReceptor();
        } else {
            newObj.setIdEmailReceptor(getIdEmailReceptor());
        }
        return newObj;
    }

    // Class methods
    /**
     * Reset modification flags.
     */
    protected void resetModifiedFlags() {
        idIngeInformadoModified = false;
        codUsuarioActModified = false;
        fecHorActModified = false;
        optimistLockModified = false;
        idIngeEnvioInformeModified = false;
        idEmailReceptorModified = false;
    }

    /**
     * Set all modification flags to true.
     */
    protected void setModifiedFlags() {
        idIngeInformadoModified = true;
        codUsuarioActModified = true;
        fecHorActModified = true;
        optimistLockModified = true;
        idIngeEnvioInformeModified = true;
        idEmailReceptorModified = true;
    }

    // CRUD methods
    /**
     * Insert modified fields of CENOPE_INGE_INFORMADOS object in database.
     * @param _connection Connection object
     * @return true if the insert is successful
     * @exception SQLException
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(112);
        StringBuffer strValues = new StringBuffer(18);
        char cFirstTime = ' ';

        if (fecHorActModified == false) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }

        if (idIngeInformadoModified == true) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INGE_INFORMADO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codUsuarioActModified == true) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (fecHorActModified == true) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idIngeEnvioInformeModified == true) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_INGE_ENVIO_INFORME");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (idEmailReceptorModified == true) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_EMAIL_RECEPTOR");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK always
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_INGE_INFORMADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idIngeInformadoModified == true) {
                if (idIngeInformadoNull == true) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeInformado);
                }
                iIndex++;
            }
            if (codUsuarioActModified == true) {
                if (codUsuarioActNull == true) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }
                iIndex++;
            }
            if (fecHorActModified == true) {
                if (fecHorActNull == true) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (idIngeEnvioInformeModified == true) {
                if (idIngeEnvioInformeNull == true) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idIngeEnvioInforme);
                }
                iIndex++;
            }
            if (idEmailReceptorModified == true) {
                if (idEmailReceptorNull == true) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idEmailReceptor);
                }
                iIndex++;
            }

            // OPTIMIST_LOCK always
            ps.setLong(iIndex, 1);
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
     * Insert all fields of CENOPE_INGE_INFORMADOS object in database.
     * @param _connection Connection object
     * @return true if the insert is successful
     * @exception SQLException
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idIngeInformadoNull == true) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeInformado);
            }
            iIndex++;

            if (codUsuarioActNull == true) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }
            iIndex++;

            if (fecHorActNull == true) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;

            if (idIngeEnvioInformeNull == true) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idIngeEnvioInforme);
            }
            iIndex++;

            if (idEmailReceptorNull == true) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idEmailReceptor);
            }
            iIndex++;

            // OPTIMIST_LOCK always
            ps.setLong(iIndex, 1);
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
     * Update modified fields of CenopeIngeInformados object in database.
     * @param _connection Connection object
     * @return true if the update is successful
     * @exception SQLException
     * @exception GcgcCorruptedRegisterException
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(124);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (fecHorActModified == false) {
            setFecHorAct(new Date(System.currentTimeMillis()));
        }
        if (idIngeInformadoModified == true) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_INFORMADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codUsuarioActModified == true) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (fecHorActModified == true) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idIngeEnvioInformeModified == true) {
            strSet.append(cFirstTime);
            strSet.append("ID_INGE_ENVIO_INFORME");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idEmailReceptorModified == true) {
            strSet.append(cFirstTime);
            strSet.append("ID_EMAIL_RECEPTOR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK always
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate == true) {
            StringBuffer strSentence = new StringBuffer(80 + strSet.length());
            strSentence.append("UPDATE CENOPE_INGE_INFORMADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_INGE_INFORMADO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idIngeInformadoModified == true) {
                    if (idIngeInformadoNull == true) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeInformado);
                    }
                    iIndex++;
                }
                if (codUsuarioActModified == true) {
                    if (codUsuarioActNull == true) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuarioAct);
                    }
                    iIndex++;
                }
                if (fecHorActModified == true) {
                    if (fecHorActNull == true) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (idIngeEnvioInformeModified == true) {
                    if (idIngeEnvioInformeNull == true) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idIngeEnvioInforme);
                    }
                    iIndex++;
                }
                if (idEmailReceptorModified == true) {
                    if (idEmailReceptorNull == true) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idEmailReceptor);
                    }
                    iIndex++;
                }

                // OPTIMIST_LOCK always
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idIngeInformado);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_INGE_INFORMADOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Delete the CenopeIngeInformados object from the database.
     * @param _connection Connection object
     * @return true if the delete is successful
     * @exception SQLException
     * @exception GcgcCorruptedRegisterException
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIngeInformado);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_INGE_INFORMADOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    // Read methods
    /**
     * Get information from CENOPE_INGE_INFORMADOS table from the primary key.
     * @param _connection Connection object
     * @param _idIngeInformado CENOPE_INGE_INFORMADOS key to search
     * @return A CenopeIngeInformados object with the information searched
     * @exception SQLException
     */
    public static CenopeIngeInformados read(Connection _connection,long _idIngeInformado) throws SQLException {

        CenopeIngeInformados refCenopeIngeInformados = new CenopeIngeInformados();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIngeInformado);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeIngeInformados.loadResultSet(rs);
        } else {
            refCenopeIngeInformados = null;
        }
        ps.close();
        return refCenopeIngeInformados;
    }

    /**
     * Load table information from a ResultSet.
     * @param _rs ResultSet with information
     * @exception SQLException
     */
    public void loadResultSet(ResultSet _rs)throws SQLException {
        // ID_INGE_INFORMADO
        idIngeInformado = _rs.getLong("ID_INGE_INFORMADO");
        idIngeInformadoNull = _rs.wasNull();

        // COD_USUARIO_ACT
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();

        // FEC_HOR_ACT
        if (_rs.getDate("FEC_HOR_ACT") != null){
            fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
        } else {
            fecHorAct = null;
        }
        fecHorActNull = _rs.wasNull();

        // OPTIMIST_LOCK
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        // ID_INGE_ENVIO_INFORME
        idIngeEnvioInforme = _rs.getLong("ID_INGE_ENVIO_INFORME");
        idIngeEnvioInformeNull = _rs.wasNull();

        // ID_EMAIL_RECEPTOR
        idEmailReceptor = _rs.getLong("ID_EMAIL_RECEPTOR");
        idEmailReceptorNull = _rs.wasNull();

        resetModifiedFlags();
    }

    // Search and sort methods
    /**
     * Get information from CENOPE_INGE_INFORMADOS table from specified filters.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @param _sort Fields to sort the search
     * @return A vector with CenopeIngeInformados objects
     * @exception SQLException
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_INFORMADOS " ;
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort +" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIngeInformadoses = new Vector();
        while (ls_rs.next()) {
            CenopeIngeInformados myCenopeIngeInformados = new CenopeIngeInformados();
            myCenopeIngeInformados.loadResultSet(ls_rs);
            myCenopeIngeInformadoses.addElement(myCenopeIngeInformados);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIngeInformadoses;
    }

    /**
     * Get information from CENOPE_INGE_INFORMADOS table from specified filters.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @param _sort Fields to sort the search
     * @return An ISQLIterator object to use search information
     * @exception SQLException
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_INGE_INFORMADOS " ;
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort +" ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeIngeInformadoses = new SQLIterator(ls_rs);
        return itCenopeIngeInformadoses;
    }

    // Count methods
    /**
     * Count the number of element of CENOPE_INGE_INFORMADOS table with the specified filters.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @return The number of matching rows
     * @exception SQLException
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INGE_INFORMADOS "  ;
        if ((_where != null) && (_where.trim().length() > 0)) {
           query += "WHERE " + _where+ " ";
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
     * Sum the information of specified column of CENOPE_INGE_INFORMADOS.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @param _columnName Column name
     * @return The sum of matching rows
     * @exception SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INGE_INFORMADOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
           query += "WHERE " + _where+ " ";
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
     * Select the group function MAX or MIN over the information of specified column of CENOPE_INGE_INFORMADOS.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @param _columnName Column name
     * @param _function Function definition
     * @return The result of function over matching rows
     * @exception SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INGE_INFORMADOS ";
        if ((_where != null) && (_where.trim().length() > 0)) {
           query += "WHERE " + _where+ " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else {
                if (obj_result instanceof Timestamp) {
                    obj_result=new Date(((Timestamp) obj_result).getTime());
                }
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Maximum of specified column of CENOPE_INGE_INFORMADOS.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @param _columnName Column name
     * @return The maximum for matching rows
     * @exception SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Minimum of specified column of CENOPE_INGE_INFORMADOS.
     * @param _connection Connection object
     * @param _where Conditions to filter
     * @param _columnName Column name
     * @return The minimum of matching rows
     * @exception SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Get a new primary key for table CENOPE_INGE_INFORMADOS
     * @param _connection Connection object
     * @exception SQLException
     */
    public void newId(Connection _connection) throws SQLException {
        setIdIngeInformado(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INGE_INFORMADOS", this.getClass().getName(), _connection));
    }

    /**
     * Get a new primary key for table CENOPE_INGE_INFORMADOS
     * @exception SQLException
     */
    public void newId() throws SQLException {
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

    /**
     * Class to use as an iterator
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Create a new object.
         * @param _rs ResultSet with information
         * @exception SQLException
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeIngeInformados myCenopeIngeInformados  = new CenopeIngeInformados();
                myCenopeIngeInformados.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIngeInformados;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    // Static SQL sentences.
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INGE_INFORMADOS" +
        "(ID_INGE_INFORMADO,COD_USUARIO_ACT,FEC_HOR_ACT,ID_INGE_ENVIO_INFORME,ID_EMAIL_RECEPTOR,OPTIMIST_LOCK) " +
        "VALUES(?,?,?,?,?,?)" ;

    private static final String SQL_DELETE = "DELETE FROM CENOPE_INGE_INFORMADOS " +
        "WHERE ID_INGE_INFORMADO=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_INGE_INFORMADOS " +
        "WHERE ID_INGE_INFORMADO=?";

}
