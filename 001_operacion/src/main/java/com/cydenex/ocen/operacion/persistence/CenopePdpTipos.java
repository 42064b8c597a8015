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

/**
 * Entity Bean class.
 */
public class CenopePdpTipos {
    /** 
     * SQL sentence used to create a new object
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_TIPOS(ID_PDP_TIPO,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,DESCRIPCION,COD_TIPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    /** 
     * SQL sentence used to delete an object
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_TIPOS WHERE ID_PDP_TIPO=? AND OPTIMIST_LOCK=?";

    /** 
     * SQL sentence used to read an object
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_TIPOS WHERE ID_PDP_TIPO=?";

    /** 
     * CENOPE_PDP_TIPOS.ID_PDP_TIPO field 
     */
    private long idPdpTipo;
    private boolean idPdpTipoNull = true;
    private boolean idPdpTipoModified = false;

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_PROGRAM field 
     */
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_USER field 
     */
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_DATE_TS field 
     */
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    /** 
     * CENOPE_PDP_TIPOS.CREATE_DATE_TS field 
     */
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    /** 
     * CENOPE_PDP_TIPOS.OPTIMIST_LOCK field 
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /** 
     * CENOPE_PDP_TIPOS.DESCRIPCION field 
     */
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    /** 
     * CENOPE_PDP_TIPOS.COD_TIPO field 
     */
    private String codTipo;
    private boolean codTipoNull = true;
    private boolean codTipoModified = false;

    /** 
     * CENOPE_PDP_TIPOS.ID_PDP_TIPO field getter
     *
     * @return the field.
     */
    public long getIdPdpTipo() {
        return idPdpTipo;
    }

    /** 
     * CENOPE_PDP_TIPOS.ID_PDP_TIPO field setter
     *
     * @param _idPdpTipo new value
     */
    public void setIdPdpTipo(long _idPdpTipo) {
        this.idPdpTipo = _idPdpTipo;
        this.idPdpTipoModified = true;
        this.idPdpTipoNull = false;
    }

    /** 
     * CENOPE_PDP_TIPOS.ID_PDP_TIPO field setter to <b>null</b>
     */
    public void setNullIdPdpTipo() {
        this.idPdpTipo = 0;
        this.idPdpTipoModified = true;
        this.idPdpTipoNull = true;
    }

    /**
     * AutoFunction "SUM" applied to field
     *
     * @param _connection ISF connection
     * @param _where restriction sql sentence
     * @throws SQLException 
     * @return the function result
     */
    public static double sumIdPdpTipo(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PDP_TIPO");
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullIdPdpTipo() {
        return idPdpTipoNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_PROGRAM field getter
     *
     * @return the field.
     */
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }

        if (updateProgram.equals("null")) {
            return "";
        }

        return updateProgram;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_PROGRAM field setter
     *
     * @param _updateProgram new value
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = this.updateProgram == null;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_PROGRAM field setter to <b>null</b>
     */
    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_USER field getter
     *
     * @return the field.
     */
    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }

        if (updateUser.equals("null")) {
            return "";
        }

        return updateUser;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_USER field setter
     *
     * @param _updateUser new value
     */
    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = this.updateUser == null;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_USER field setter to <b>null</b>
     */
    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_DATE_TS field getter
     *
     * @return the field.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_DATE_TS field setter
     *
     * @param _updateDateTs new value
     */
    public void setUpdateDateTs(Timestamp _updateDateTs) {
        this.updateDateTs = _updateDateTs;
        this.updateDateTsModified = true;
        this.updateDateTsNull = this.updateDateTs == null;
    }

    /** 
     * CENOPE_PDP_TIPOS.UPDATE_DATE_TS field setter to <b>null</b>
     */
    public void setNullUpdateDateTs() {
        this.updateDateTs = null;
        this.updateDateTsModified = true;
        this.updateDateTsNull = true;
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.CREATE_DATE_TS field getter
     *
     * @return the field.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /** 
     * CENOPE_PDP_TIPOS.CREATE_DATE_TS field setter
     *
     * @param _createDateTs new value
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        this.createDateTs = _createDateTs;
        this.createDateTsModified = true;
        this.createDateTsNull = this.createDateTs == null;
    }

    /** 
     * CENOPE_PDP_TIPOS.CREATE_DATE_TS field setter to <b>null</b>
     */
    public void setNullCreateDateTs() {
        this.createDateTs = null;
        this.createDateTsModified = true;
        this.createDateTsNull = true;
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.OPTIMIST_LOCK field getter
     *
     * @return the field.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /** 
     * CENOPE_PDP_TIPOS.OPTIMIST_LOCK field setter
     *
     * @param _optimistLock new value
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /** 
     * CENOPE_PDP_TIPOS.OPTIMIST_LOCK field setter to <b>null</b>
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * AutoFunction "SUM" applied to field
     *
     * @param _connection ISF connection
     * @param _where restriction sql sentence
     * @throws SQLException 
     * @return the function result
     */
    public static double sumOptimistLock(Connection _connection, String _where)
        throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.DESCRIPCION field getter
     *
     * @return the field.
     */
    public String getDescripcion() {
        if (descripcion == null) {
            return "";
        }

        if (descripcion.equals("null")) {
            return "";
        }

        return descripcion;
    }

    /** 
     * CENOPE_PDP_TIPOS.DESCRIPCION field setter
     *
     * @param _descripcion new value
     */
    public void setDescripcion(String _descripcion) {
        this.descripcion = _descripcion;
        this.descripcionModified = true;
        this.descripcionNull = this.descripcion == null;
    }

    /** 
     * CENOPE_PDP_TIPOS.DESCRIPCION field setter to <b>null</b>
     */
    public void setNullDescripcion() {
        this.descripcion = null;
        this.descripcionModified = true;
        this.descripcionNull = true;
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    /** 
     * CENOPE_PDP_TIPOS.COD_TIPO field getter
     *
     * @return the field.
     */
    public String getCodTipo() {
        if (codTipo == null) {
            return "";
        }

        if (codTipo.equals("null")) {
            return "";
        }

        return codTipo;
    }

    /** 
     * CENOPE_PDP_TIPOS.COD_TIPO field setter
     *
     * @param _codTipo new value
     */
    public void setCodTipo(String _codTipo) {
        this.codTipo = _codTipo;
        this.codTipoModified = true;
        this.codTipoNull = this.codTipo == null;
    }

    /** 
     * CENOPE_PDP_TIPOS.COD_TIPO field setter to <b>null</b>
     */
    public void setNullCodTipo() {
        this.codTipo = null;
        this.codTipoModified = true;
        this.codTipoNull = true;
    }

    /**
     * Tells if field value is null
     *
     * @return <B>true</B> when null, <b>false</b> otherwise.
     */
    public boolean isNullCodTipo() {
        return codTipoNull;
    }

    /**
     * Clones the object
     * @return A new object with same values
     */
    public CenopePdpTipos copy() {
        CenopePdpTipos newObj = new CenopePdpTipos();

        if (idPdpTipoNull) {
            newObj.setNullIdPdpTipo();
        } else {
            newObj.setIdPdpTipo(this.getIdPdpTipo());
        }

        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(this.getUpdateDateTs());
        }

        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(this.getCreateDateTs());
        }

        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(this.getDescripcion());
        }

        if (codTipoNull) {
            newObj.setNullCodTipo();
        } else {
            newObj.setCodTipo(this.getCodTipo());
        }

        return newObj;
    }

    /**
     * Set all modified flags to false
     */
    protected void resetModifiedFlags() {
        idPdpTipoModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        updateDateTsModified = false;
        createDateTsModified = false;
        optimistLockModified = false;
        descripcionModified = false;
        codTipoModified = false;
    }

    /**
     * Set all modified flags to true
     */
    protected void setModifiedFlags() {
        idPdpTipoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        updateDateTsModified = true;
        createDateTsModified = true;
        optimistLockModified = true;
        descripcionModified = true;
        codTipoModified = true;
    }

    /**
     * Insert current object into database using generated SQL sentence
     * @param _connection ISF connection
     * @throws SQLException in case of database access error
     * @return <b>true</b>
     */
    public boolean insert(Connection _connection) throws SQLException {
        // INSERT SENTENCE
        // Using a SQL sentence that depends on fields to be inserted we
        // Built the SQL sentence we'll use
        StringBuffer strColumns = new StringBuffer(120);
        StringBuffer strValues = new StringBuffer(24);
        char cFirstTime = ' ';

        if (idPdpTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PDP_TIPO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DESCRIPCION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_TIPO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(40 +
                strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PDP_TIPOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idPdpTipoModified) {
                if (idPdpTipoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPdpTipo);
                }

                iIndex++;
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }

                iIndex++;
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }

                iIndex++;
            }

            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }

                iIndex++;
            }

            if (createDateTsModified) {
                if (createDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, createDateTs);
                }

                iIndex++;
            }

            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcion);
                }

                iIndex++;
            }

            if (codTipoModified) {
                if (codTipoNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codTipo);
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

        resetModifiedFlags();

        return true;
    }

    /**
     * Insert current object into database using pre-defined SQL sentence
     * @param _connection ISF connection
     * @throws SQLException in case of database access error
     * @return <b>true</b>
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        // INSERT SENTENCE
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPdpTipoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPdpTipo);
            }

            iIndex++;

            if (updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }

            iIndex++;

            if (updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }

            iIndex++;

            if (updateDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }

            iIndex++;

            if (createDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
            }

            iIndex++;

            if (descripcionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }

            iIndex++;

            if (codTipoNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codTipo);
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

        resetModifiedFlags();

        return true;
    }

    /**
     * Update current object into database
     * @param _connection ISF connection
     * @throws SQLException in case of database access error
     * @throws GcgcCorruptedRegisterException when object no longer exists into database
     * @return <b>true</b>
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(136);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // if user modifies the column, it has to be included in update
        // sentence. Otherwise, column shouldn't be included
        if (idPdpTipoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PDP_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codTipoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // only if user has modified some column it's executed UPDATE sentence
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(68 + strSet.length());
            strSentence.append("UPDATE CENOPE_PDP_TIPOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PDP_TIPO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idPdpTipoModified) {
                    if (idPdpTipoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPdpTipo);
                    }

                    iIndex++;
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateProgram);
                    }

                    iIndex++;
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex++;
                }

                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }

                    iIndex++;
                }

                if (createDateTsModified) {
                    if (createDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, createDateTs);
                    }

                    iIndex++;
                }

                if (descripcionModified) {
                    if (descripcionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, descripcion);
                    }

                    iIndex++;
                }

                if (codTipoModified) {
                    if (codTipoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codTipo);
                    }

                    iIndex++;
                }

                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idPdpTipo);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException(
                        "No rows updated in table CENOPE_PDP_TIPOS");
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
     * Delete current object from database
     * @param _connection ISF connection
     * @throws SQLException in case of database access error
     * @throws GcgcCorruptedRegisterException when object no longer exists into database
     * @return <b>true</b>
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement psUpdate = null;
        int iIndex = 1;

        try {
            // DELETE SENTENCE
            psUpdate = _connection.prepareStatement(SQL_DELETE);

            psUpdate.setLong(iIndex, idPdpTipo);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);

            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_PDP_TIPOS");
            }
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Recovers a single object from database
     * @param _connection ISF connection
     * @param _idPdpTipo PK field search criteria
     * @return a new CenopePdpTipos object read from database or null
     * if not found
     * @throws SQLException in case of database access error
     */
    public static CenopePdpTipos read(Connection _connection, long _idPdpTipo)
        throws SQLException {
        // READ SENTENCE 
        CenopePdpTipos refCenopePdpTipos = new CenopePdpTipos();

        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _idPdpTipo);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePdpTipos.loadResultSet(rs);
        } else {
            refCenopePdpTipos = null;
        }

        ps.close();

        return refCenopePdpTipos;
    }

    /**
     * Loads a single object from given ResultSet
     * @param _rs ISF ResultSet with all needed columns to build a new
     * CenopePdpTipos object
     * @throws SQLException in case of database access error
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idPdpTipo = _rs.getLong("ID_PDP_TIPO");
        this.idPdpTipoNull = _rs.wasNull();

        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();

        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();

        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            this.updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            this.updateDateTs = null;
        }

        this.updateDateTsNull = _rs.wasNull();

        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            this.createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            this.createDateTs = null;
        }

        this.createDateTsNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();

        this.descripcion = _rs.getString("DESCRIPCION");
        this.descripcionNull = _rs.wasNull();

        this.codTipo = _rs.getString("COD_TIPO");
        this.codTipoNull = _rs.wasNull();
        
        this.resetModifiedFlags();
    }

    /**
     * Retrieves all objects that fulfill the given criteria, ordered by
     * _sort parameter
     * @param _connection ISF connection
     * @param _where _where SQL sentence (e.g.: <i>foo='bar'</i>)
     * Can be <b>null</b>
     * @param _sort A list with ORDER BY columns (e.g.: <i>foo1,foo2</i>).
     * Can be <b>null</b>
     * @throws SQLException in case of database access error
     * @return a Vector with found CenopePdpTipos Beans or an empty Vector
     */
    public static Vector search(Connection _connection, String _where,
        String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PDP_TIPOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopePdpTipos myCenopePdpTipos = null;
        Vector myCenopePdpTiposes = new Vector();

        while (ls_rs.next()) {
            // Crea una instancia del objeto
            myCenopePdpTipos = new CenopePdpTipos();
            myCenopePdpTipos.loadResultSet(ls_rs);
            // Agrega el objeto a la lista
            myCenopePdpTiposes.addElement(myCenopePdpTipos);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePdpTiposes;
    }

    /**
     * Retrieves all objects that fulfill the given criteria, ordered by
     * _sort parameter as a ISQLIterator to avoid great data retrieving.
     *
     * @param _connection ISF connection
     * @param _where SQL where sentence (e.g.: <i>foo='bar'</i>)
     * Can be <b>null</b>
     * @param _sort A list with ORDER BY columns (e.g.: <i>foo1,foo2</i>).
     * Can be <b>null</b>
     * @throws SQLException in case of database access error
     * @return an ISQLIterator object with found CenopePdpTipos Beans or
     * an empty iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PDP_TIPOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePdpTiposes = new SQLIterator(ls_rs);

        return itCenopePdpTiposes;
    }

    /**
     * Facilitates count of CenopePdpTipos filtered by command input params
     * @param _connection ISF connection
     * @param _where SQL where sentence (e.g.: <i>foo='bar'</i>)
     * Can be <b>null</b>
     * @throws SQLException in case of database access error
     * @return SQL COUNT result
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_TIPOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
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
     * Facilitates SQL SUM(_columnName) into CenopePdpTipos filtered by
     * command input params
     * @param _connection ISF connection
     * @param _where SQL where sentence (e.g.: <i>foo='bar'</i>)
     * Can be <b>null</b>
     * @param _columnName the field to get sumatory from
     * @throws SQLException in case of database access error
     * @return SQL SUM functon result
     */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENOPE_PDP_TIPOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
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
     * Applies the given SQL aggregate function to a column
     */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_PDP_TIPOS ";

        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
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
     * Facilitates SQL MAX(_columnName) into CenopePdpTipos filtered by command input params
     * @param _connection ISF connection
     * @param _where SQL where sentence (e.g.: <i>foo='bar'</i>)
     * Can be <b>null</b>
     * @param _columnName the field to get higher value from
     * @throws SQLException in case of database access error
     * @return SQL MAX functon result as an Object; numeric results come as Double and timestamps as java.sql.Date
     */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Facilitates SQL MIN(_columnName) into CenopePdpTipos filtered by command input params
     * @param _connection ISF connection
     * @param _where SQL where sentence (e.g.: <i>foo='bar'</i>)
     * Can be <b>null</b>
     * @param _columnName the field to get lower value from
     * @throws SQLException in case of database access error
     * @return SQL MIN functon result as an Object; numeric results come as Double and timestamps as java.sql.Date
     */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates a value for identity column into this object
     * @param _connection ISF connection
     * @throws SQLException in case of database access error
     */
    public void newId(Connection _connection) throws SQLException {
        setIdPdpTipo(SequenceGeneratorManager.getInstance().getDefaultGenerator()
            .getSequence("CENOPE_SEQ_PDP_TIPOS", this.getClass().getName(),
                _connection));
    }

    /**
     * Generates a value for identity column into this object
     * @throws SQLException in case of database access error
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
     * Iterator over a ResultSet that builds CenopePdpTipos objects row by row.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        public Object next() throws SQLException {
            if (this.hasNext()) {
                // Crea una instancia del objeto
                CenopePdpTipos myCenopePdpTipos = new CenopePdpTipos();
                myCenopePdpTipos.loadResultSet(rs);

                this.ne = rs.next();

                return myCenopePdpTipos;
            }

            throw new NoSuchElementException();
        }

        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
