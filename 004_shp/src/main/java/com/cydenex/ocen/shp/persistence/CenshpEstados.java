/*
 * Maps one row of table CENSHP_ESTADOS onto an object and moves it to and from the database over
 * JDBC. Each column is held as a value plus a null flag and a modified flag. The setters raise
 * these flags, and insert and update build their SQL from the modified flags, so only touched
 * columns are written, bound in the same order the SQL text was built. OPTIMIST_LOCK works as a
 * row version: insert writes 1, update raises it and matches on the old value, and delete matches
 * on it. Update and delete throw GcgcCorruptedRegisterException when the row changed or is gone.
 * Static methods read one row by ID_ESTADO, search with caller-given WHERE and ORDER BY text, and
 * compute COUNT, SUM, MAX or MIN; newId takes the next key from a database sequence.
 */
package com.cydenex.ocen.shp.persistence;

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
 * Access methods for table CENSHP_ESTADOS.
 */
public class CenshpEstados {

    // Fields:
    private long idEstado;
    /**
     * Each column is kept in three fields: the value, a Null flag that starts true so an untouched
     * object reads as all-null, and a Modified flag that starts false. Insert and update write
     * only columns whose Modified flag is set. loadResultSet sets the value and the Null flag but
     * leaves Modified as it was.
     */
    private boolean idEstadoNull = true;
    private boolean idEstadoModified = false;
    private String codEstado;
    private boolean codEstadoNull = true;
    private boolean codEstadoModified = false;
    private String desEstado;
    private boolean desEstadoNull = true;
    private boolean desEstadoModified = false;
    private String codUsuarioAct;
    private boolean codUsuarioActNull = true;
    private boolean codUsuarioActModified = false;
    /**
     * Held as java.sql.Date, yet it can carry a time part: the Extended setter and loadResultSet's
     * timestamp conversion keep milliseconds, and insert and update bind it as a Timestamp.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Row version for optimistic concurrency, read from OPTIMIST_LOCK and matched in the WHERE
     * clause of update and delete; see update for how it advances.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private Date fecHorCreacion;
    private boolean fecHorCreacionNull = true;
    private boolean fecHorCreacionModified = false;
    private String programaAct;
    private boolean programaActNull = true;
    private boolean programaActModified = false;
    private String entidad;
    private boolean entidadNull = true;
    private boolean entidadModified = false;

    /**
     * Fields setting methods. Each one is provided with
     * the correspondent null access.
     */
    public long getIdEstado() {
        // Returns 0 while the column is null, both before any set and after setNullIdEstado;
        // isNullIdEstado is the way to tell a null from a real 0.
        return this.idEstado;
    }

    /**
     * Marks the column present and modified, so the next insert or update includes ID_ESTADO.
     */
    public void setIdEstado(long _idEstado) {
        this.idEstado = _idEstado;
        this.idEstadoModified = true;
        this.idEstadoNull = false;
    }

    /**
     * Stores 0 as a placeholder and marks the column modified, so insert or update binds an SQL
     * NULL for it rather than leaving it out of the statement.
     */
    public void setNullIdEstado() {
        this.idEstado = 0L;
        this.idEstadoModified = true;
        this.idEstadoNull = true;
    }

    /**
     * Returns SUM(ID_ESTADO) over the rows matching the given WHERE text as a double; see
     * sumByCriteria for what an empty match gives.
     */
    public static double sumIdEstado(Connection _connection, String _where) throws SQLException {
        return CenshpEstados.sumByCriteria(_connection, _where, "ID_ESTADO");
    }

    public boolean isNullIdEstado() {
        return this.idEstadoNull;
    }

    public String getCodEstado() {
        // Both a Java null and the literal text "null" come back as an empty string, so callers
        // never get null here; isNullCodEstado is the way to tell an SQL NULL from empty text, and
        // it reports false for the text "null".
        if (this.codEstado == null) {
            return "";
        }
        if (this.codEstado.equals("null")) {
            return "";
        }
        return this.codEstado;
    }

    public void setCodEstado(String _codEstado) {
        this.codEstado = _codEstado;
        this.codEstadoModified = true;
        // Passing null acts like setNullCodEstado, because the Null flag follows the argument.
        this.codEstadoNull = this.codEstado == null;
    }

    public void setNullCodEstado() {
        this.codEstado = null;
        this.codEstadoModified = true;
        this.codEstadoNull = true;
    }

    public boolean isNullCodEstado() {
        return this.codEstadoNull;
    }

    /**
     * Same rule as getCodEstado: null and the text "null" both read as an empty string.
     */
    public String getDesEstado() {
        if (this.desEstado == null) {
            return "";
        }
        if (this.desEstado.equals("null")) {
            return "";
        }
        return this.desEstado;
    }

    public void setDesEstado(String _desEstado) {
        this.desEstado = _desEstado;
        this.desEstadoModified = true;
        this.desEstadoNull = this.desEstado == null;
    }

    public void setNullDesEstado() {
        this.desEstado = null;
        this.desEstadoModified = true;
        this.desEstadoNull = true;
    }

    public boolean isNullDesEstado() {
        return this.desEstadoNull;
    }

    /**
     * Same rule as getCodEstado: null and the text "null" both read as an empty string.
     */
    public String getCodUsuarioAct() {
        if (this.codUsuarioAct == null) {
            return "";
        }
        if (this.codUsuarioAct.equals("null")) {
            return "";
        }
        return this.codUsuarioAct;
    }

    public void setCodUsuarioAct(String _codUsuarioAct) {
        this.codUsuarioAct = _codUsuarioAct;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = this.codUsuarioAct == null;
    }

    public void setNullCodUsuarioAct() {
        this.codUsuarioAct = null;
        this.codUsuarioActModified = true;
        this.codUsuarioActNull = true;
    }

    public boolean isNullCodUsuarioAct() {
        return this.codUsuarioActNull;
    }

    public Date getFecHorAct() {
        return this.fecHorAct;
    }

    /**
     * Stores the argument after passing it through SQLLanguageHelper.simpleDateWithoutTime, while
     * setFecHorActExtended keeps it as given. The Null flag follows the stored result, not the
     * argument.
     */
    public void setFecHorAct(Date _fecHorAct) {
        this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }

    /**
     * This method is used when the date includes timestamp.
     * @param _fecHorAct the data including time stamp
     */
    public void setFecHorActExtended(Date _fecHorAct) {
        // copy uses this setter, so a copied value keeps whatever time part it holds.
        this.fecHorAct = _fecHorAct;
        this.fecHorActModified = true;
        this.fecHorActNull = this.fecHorAct == null;
    }

    public void setNullFecHorAct() {
        this.fecHorAct = null;
        this.fecHorActModified = true;
        this.fecHorActNull = true;
    }

    public boolean isNullFecHorAct() {
        return this.fecHorActNull;
    }

    /**
     * Must equal the version stored in the row for update and delete to match it; insert and a
     * successful update keep it in step.
     */
    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * insert, insertAll and a successful update call this themselves; setting it by hand changes
     * which row version update and delete expect.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Returns SUM(OPTIMIST_LOCK) over the matching rows; see sumByCriteria for the empty-match
     * case.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return CenshpEstados.sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }


    /**
     * Fields setting methods. Each one is provided with
     * the correspondent null access.
     */
    public Date getFecHorCreacion() {
        return this.fecHorCreacion;
    }

    /**
     * Stores the argument after SQLLanguageHelper.simpleDateWithoutTime; the Extended setter below
     * keeps it as given, and the Null flag follows the stored result.
     */
    public void setFecHorCreacion(Date _fecHorCreacion) {
        this.fecHorCreacion = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCreacion);
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = this.fecHorCreacion == null;
    }

    /**
     * This method is used when the date includes timestamp.
     * @param _fecHorCreacion the data including time stamp
     */
    public void setFecHorCreacionExtended(Date _fecHorCreacion) {
        // copy uses this setter, so a copied value keeps its time part.
        this.fecHorCreacion = _fecHorCreacion;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = this.fecHorCreacion == null;
    }

    public void setNullFecHorCreacion() {
        this.fecHorCreacion = null;
        this.fecHorCreacionModified = true;
        this.fecHorCreacionNull = true;
    }

    public boolean isNullFecHorCreacion() {
        return this.fecHorCreacionNull;
    }


    /**
     * Same rule as getCodEstado: null and the text "null" both read as an empty string.
     */
    public String getProgramaAct() {
        if (this.programaAct == null) {
            return "";
        }
        if (this.programaAct.equals("null")) {
            return "";
        }
        return this.programaAct;
    }

    public void setProgramaAct(String _programaAct) {
        this.programaAct = _programaAct;
        this.programaActModified = true;
        this.programaActNull = this.programaAct == null;
    }

    public void setNullProgramaAct() {
        this.programaAct = null;
        this.programaActModified = true;
        this.programaActNull = true;
    }

    public boolean isNullProgramaAct() {
        return this.programaActNull;
    }

    /**
     * Same rule as getCodEstado: null and the text "null" both read as an empty string.
     */
    public String getEntidad() {
        if (this.entidad == null) {
            return "";
        }
        if (this.entidad.equals("null")) {
            return "";
        }
        return this.entidad;
    }

    public void setEntidad(String _entidad) {
        this.entidad = _entidad;
        this.entidadModified = true;
        this.entidadNull = this.entidad == null;
    }

    public void setNullEntidad() {
        this.entidad = null;
        this.entidadModified = true;
        this.entidadNull = true;
    }

    public boolean isNullEntidad() {
        return this.entidadNull;
    }

    /**
     * Generates a copy of the current object.
     */
    public CenshpEstados copy() {
        // Copies field by field through the setters, so every column of the copy is marked
        // modified whatever its state here, and an insert or update of the copy writes all
        // columns. String columns are read through their getters, so a value holding the text
        // "null" becomes an empty string in the copy. Dates go through the Extended setters.
        CenshpEstados newObj = new CenshpEstados();
        if (this.idEstadoNull) {
            newObj.setNullIdEstado();
        } else {
            newObj.setIdEstado(this.getIdEstado());
        }
        if (this.codEstadoNull) {
            newObj.setNullCodEstado();
        } else {
            newObj.setCodEstado(this.getCodEstado());
        }
        if (this.desEstadoNull) {
            newObj.setNullDesEstado();
        } else {
            newObj.setDesEstado(this.getDesEstado());
        }
        if (this.codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(this.getCodUsuarioAct());
        }
        if (this.fecHorActNull) {
            newObj.setNullFecHorAct();
        } else {
            newObj.setFecHorActExtended(this.getFecHorAct());
        }
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (this.fecHorCreacionNull) {
            newObj.setNullFecHorCreacion();
        } else {
            newObj.setFecHorCreacionExtended(this.getFecHorCreacion());
        }
        if (this.programaActNull) {
            newObj.setNullProgramaAct();
        } else {
            newObj.setProgramaAct(this.getProgramaAct());
        }
        if (this.entidadNull) {
            newObj.setNullEntidad();
        } else {
            newObj.setEntidad(this.getEntidad());
        }
        return newObj;
    }

    /**
     *
     * Methods for Database access.
     *
     */
    public boolean insert(Connection _connection) throws SQLException {

        // The column list and the placeholder list are built in step. cFirstTime is a space before
        // the first entry and a comma after it, so no leading comma appears. For example, with
        // only COD_ESTADO and DES_ESTADO modified the sentence becomes INSERT INTO CENSHP_ESTADOS(
        // "COD_ESTADO","DES_ESTADO","OPTIMIST_LOCK") VALUES ( ?,?,?).
        StringBuffer strColumns = new StringBuffer(130);
        StringBuffer strValues = new StringBuffer(27);
        char cFirstTime = ' ';

        if (this.idEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.desEstadoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_ESTADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.codUsuarioActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_USUARIO_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.fecHorCreacionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("FEC_HOR_CREACION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.programaActModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("PROGRAMA_ACT");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.entidadModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ENTIDAD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is always added last, whatever its flags, so an object with no modified
        // column still inserts a row in which only OPTIMIST_LOCK is given.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(38 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSHP_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        // Preparing the statement
        PreparedStatement ps = null;
        // iIndex is the next JDBC parameter position, counted from 1 and advanced only for columns
        // that were included above.
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            // Setting the parameters
            if (this.idEstadoModified) {
                if (this.idEstadoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idEstado);
                }
                iIndex++;
            }
            if (this.codEstadoModified) {
                if (this.codEstadoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codEstado);
                }
                iIndex++;
            }
            if (this.desEstadoModified) {
                if (this.desEstadoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desEstado);
                }
                iIndex++;
            }
            if (this.codUsuarioActModified) {
                if (this.codUsuarioActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.codUsuarioAct);
                }
                iIndex++;
            }
            if (this.fecHorActModified) {
                if (this.fecHorActNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // Dates are bound as a Timestamp built from their millisecond value, so any
                    // time part held in the field reaches the database; null dates are bound with
                    // type DATE.
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                }
                iIndex++;
            }
            if (this.fecHorCreacionModified) {
                if (this.fecHorCreacionNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
                }
                iIndex++;
            }
            if (this.programaActModified) {
                if (this.programaActNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.programaAct);
                }
                iIndex++;
            }
            if (this.entidadModified) {
                if (this.entidadNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.entidad);
                }
                iIndex++;
            }
            // The version is written as 1 and mirrored into the object before executing, so after
            // the insert, update and delete expect 1. The Modified flags are not cleared, so a
            // later update on this object writes the same columns again.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Returns true on every path that does not throw; a failed insert surfaces only as
        // SQLException.
        return true;
    }

    /**
     * Unconditionally inserts a register in the database.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        // Preparing the statement
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Binds all nine columns in SQL_INSERT_ALL order and ignores the Modified flags. Each
            // null column is sent as SQL NULL, and OPTIMIST_LOCK is again forced to 1.
            ps = _connection.prepareStatement(CenshpEstados.SQL_INSERT_ALL);
            // Setting the parameters
            if (this.idEstadoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idEstado);
            }
            iIndex++;
            if (this.codEstadoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codEstado);
            }
            iIndex++;
            if (this.desEstadoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desEstado);
            }
            iIndex++;
            if (this.codUsuarioActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.codUsuarioAct);
            }
            iIndex++;
            if (this.fecHorActNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
            }
            iIndex++;
            if (this.fecHorCreacionNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
            }
            iIndex++;
            if (this.programaActNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.programaAct);
            }
            iIndex++;
            if (this.entidadNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.entidad);
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        return true;
    }

    // Constants 
    /** This statements allows inserting all fields without checking. */
    private static final String SQL_INSERT_ALL =
        "INSERT INTO CENSHP_ESTADOS(ID_ESTADO,COD_ESTADO,DES_ESTADO," +
        "COD_USUARIO_ACT,FEC_HOR_ACT,FEC_HOR_CREACION," +
        "PROGRAMA_ACT,ENTIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the row version match, the same guard update uses.
     */
    private static final String SQL_DELETE =
        "DELETE FROM CENSHP_ESTADOS WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?";

    /**
     * Returns true whenever it does not throw; a lost race with another writer is reported by the
     * exception, not by the return value.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        // Builds the SET list from the Modified flags, in the same order insert uses.
        // hasColumnToUpdate records whether any data column was included, because the
        // OPTIMIST_LOCK entry appended after these blocks is present in every case.
        StringBuffer strSet = new StringBuffer(148);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (this.idEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.desEstadoModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_ESTADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codUsuarioActModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_USUARIO_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorActModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.fecHorCreacionModified) {
            strSet.append(cFirstTime);
            strSet.append("FEC_HOR_CREACION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.programaActModified) {
            strSet.append(cFirstTime);
            strSet.append("PROGRAMA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.entidadModified) {
            strSet.append(cFirstTime);
            strSet.append("ENTIDAD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Adding the optimistLock field
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // With no modified column, no SQL runs, the version stays as it is, and the method still
        // returns true.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(64 + strSet.length());
            strSentence.append("UPDATE CENSHP_ESTADOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?");

            PreparedStatement ps = null;
            int iIndex = 1;
            try {
                ps = _connection.prepareStatement(strSentence.toString());
                // Filling the set fields
                if (this.idEstadoModified) {
                    if (this.idEstadoNull) {
                        ps.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        ps.setLong(iIndex, this.idEstado);
                    }
                    iIndex++;
                }
                if (this.codEstadoModified) {
                    if (this.codEstadoNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.codEstado);
                    }
                    iIndex++;
                }
                if (this.desEstadoModified) {
                    if (this.desEstadoNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.desEstado);
                    }
                    iIndex++;
                }
                if (this.codUsuarioActModified) {
                    if (this.codUsuarioActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.codUsuarioAct);
                    }
                    iIndex++;
                }
                if (this.fecHorActModified) {
                    if (this.fecHorActNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(this.fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                if (this.fecHorCreacionModified) {
                    if (this.fecHorCreacionNull) {
                        ps.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        ps.setTimestamp(iIndex, new Timestamp(this.fecHorCreacion.getTime()));
                    }
                    iIndex++;
                }
                if (this.programaActModified) {
                    if (this.programaActNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.programaAct);
                    }
                    iIndex++;
                }
                if (this.entidadModified) {
                    if (this.entidadNull) {
                        ps.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        ps.setString(iIndex, this.entidad);
                    }
                    iIndex++;
                }
                // Making the optimist lock work
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                ps.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // Where section
                ps.setLong(iIndex, this.idEstado);
                iIndex++;
                ps.setLong(iIndex, this.optimistLock);

                // Zero rows means no row had this key with the expected version: another writer
                // raised the version first or the row is gone. The exception skips the version
                // update below, so this object keeps its old version.
                if (ps.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_ESTADOS");
                }
            } finally {
                if (ps != null) {
                    ps.close();
                }
            }
            // The new version is stored only after the statement matched a row, so it mirrors what
            // the database now holds.
            this.setOptimistLock(lNextOptimistLock);
        }
        return true;
    }

    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        // Preparing the statement
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(CenshpEstados.SQL_DELETE);
            // Binds the key and the version last read or written. A row changed since then by an
            // update holds a different version and is not deleted.
            ps.setLong(iIndex, this.idEstado);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            // As in update, zero rows means the key is missing or the version moved on, and the
            // exception reports it.
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSHP_ESTADOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        return true;
    }

    // Strings that hold sentences.
    private static final String SQL_READ = "SELECT * FROM CENSHP_ESTADOS WHERE ID_ESTADO=?";

    /**
     * Returns a fully loaded object for the key, or null when no row has that ID_ESTADO. The
     * result has no Modified flags set, so calling update on it without changes runs no SQL.
     */
    public static CenshpEstados read(Connection _connection, long _idEstado) throws SQLException {

        CenshpEstados refCenshpEstados = new CenshpEstados();
        // Preparing the statement
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(CenshpEstados.SQL_READ);
        ps.setLong(iIndex, _idEstado);
        iIndex++;
        // Querying the bd
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenshpEstados.loadResultSet(rs);
        } else {
            refCenshpEstados = null;
        }
        ps.close();
        return refCenshpEstados;
    }

    // Loads the resultset
    public void loadResultSet(ResultSet _rs) throws SQLException {
        // Reads columns by name and takes each Null flag from wasNull right after that column's
        // read, so each get must directly precede its wasNull call.
        this.idEstado = _rs.getLong("ID_ESTADO");
        this.idEstadoNull = _rs.wasNull();
        this.codEstado = _rs.getString("COD_ESTADO");
        this.codEstadoNull = _rs.wasNull();
        this.desEstado = _rs.getString("DES_ESTADO");
        this.desEstadoNull = _rs.wasNull();
        this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        this.codUsuarioActNull = _rs.wasNull();
        // The timestamp is read twice when present, and wasNull below reflects the last read of
        // FEC_HOR_ACT either way. Converting through getTime keeps the time part in the stored
        // Date.
        if (_rs.getTimestamp("FEC_HOR_ACT") != null) {
            this.fecHorAct = new Date(_rs.getTimestamp("FEC_HOR_ACT").getTime());
        } else {
            this.fecHorAct = null;
        }
        this.fecHorActNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        // Unlike FEC_HOR_ACT, this column is read with getDate; wasNull again reflects the last
        // read of the same column.
        if (_rs.getDate("FEC_HOR_CREACION") != null) {
            this.fecHorCreacion = new Date(_rs.getDate("FEC_HOR_CREACION").getTime());
        } else {
            this.fecHorCreacion = null;
        }
        this.fecHorCreacionNull = _rs.wasNull();
        this.programaAct = _rs.getString("PROGRAMA_ACT");
        this.programaActNull = _rs.wasNull();
        this.entidad = _rs.getString("ENTIDAD");
        this.entidadNull = _rs.wasNull();
    }

    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {

        // The WHERE and ORDER BY texts go into the SQL as given, without parameters. Blank or null
        // text leaves the clause out, so search(conn, null, null) returns every row. Each row
        // becomes a new object through loadResultSet, in the order the database returns them.
        String query = "SELECT * FROM CENSHP_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // The Vector is untyped and holds only CenshpEstados objects; it is empty, never null,
        // when nothing matches.
        Vector myCenshpEstadoses = new Vector();
        while (ls_rs.next()) {
            CenshpEstados myCenshpEstados = new CenshpEstados();
            myCenshpEstados.loadResultSet(ls_rs);
            myCenshpEstadoses.addElement(myCenshpEstados);
        }
        ls_rs.close();
        myStatement.close();
        return myCenshpEstadoses;
    }

    public static long countByCriteria(Connection _connection, String _where) throws SQLException {

        // COUNT(*) yields exactly one row even on an empty match, which is why next is called
        // without checking its result.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSHP_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {

        // SUM yields one row even when nothing matches. Its value is then SQL NULL, which
        // getDouble returns as 0, so an empty match and a real total of 0 look the same.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSHP_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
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

    /**
     * Runs the given aggregate over one column and normalises the result: BigDecimal becomes
     * Double and Timestamp becomes java.sql.Date, while other types pass through unchanged. With
     * no matching row, MAX and MIN give SQL NULL, so the result is null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
                                             String _function) throws SQLException {

        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSHP_ESTADOS ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Returns a Double for numeric columns, a Date for timestamp columns, or null when nothing
     * matches; the column name goes into the SQL as given.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Reads the next value of sequence CENSHP_SEQ_ESTADOS through a SELECT from DUAL and stores it
     * with setIdEstado, so the key is marked modified and goes into the next insert. If the query
     * returns no row, the id is left as it was.
     */
    public void newId(Connection _connection) throws SQLException {
        Connection conn = null;
        ResultSet rs = null;
        Statement st = null;
        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENSHP_SEQ_ESTADOS.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdEstado(rs.getLong(1));
            }
            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }
        }
    }

    /**
     * Borrows a connection from the shared Pool instance for the sequence read. It hands the
     * connection back through freeConnection in the finally block, even when the read throws; the
     * other overload runs on the caller's own connection instead.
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
}
