/*
 * Maps one row of table CENOPE_CONF_BLOQUE_PERIODO to an object and carries out its reads and
 * writes over JDBC. Each column is held as a value plus a null flag and a modified flag. Setters
 * raise both flags, loadResultSet fills them from a row and clears the modified flags, and insert
 * and update build their SQL from only the modified columns. OPTIMIST_LOCK works as an optimistic
 * lock: inserts write 1, each update writes the next value in the range 1 to 99 and matches the
 * old one in its WHERE clause, and delete matches it too. Static helpers run SELECT, COUNT, SUM,
 * MAX and MIN queries with caller-supplied WHERE and ORDER BY text, and newId draws the key from a
 * named sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Instances hold no connection of their own; every persistence method takes the Connection to use,
 * except newId() which borrows one from the pool.
 */
public class CenopeConfBloquePeriodo {
    /**
     * The column order here must match the binding order in insertAll, where OPTIMIST_LOCK is
     * bound tenth, after DESCRIPCION, and not in field order.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONF_BLOQUE_PERIODO(ID_CONF_BLOQUE,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,COD_PERIODO,HORA_INICIO_TS,HORA_FIN_TS,DESCRIPCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Because both key and lock must match, the delete affects no row when the lock in the table
     * differs from the one this object holds.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONF_BLOQUE_PERIODO WHERE ID_CONF_BLOQUE=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_CONF_BLOQUE_PERIODO WHERE ID_CONF_BLOQUE=?";
    /**
     * Each column is kept as three fields: the value, a flag telling whether it is SQL NULL, and a
     * flag telling whether insert or update should write it. Null flags start true and modified
     * flags start false, so a fresh object writes nothing but OPTIMIST_LOCK until setters run.
     */
    private long idConfBloque;
    private boolean idConfBloqueNull = true;
    private boolean idConfBloqueModified = false;
    /**
     * Date columns; whether the stored value went through the date helper depends on which setter
     * filled it.
     */
    private java.sql.Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private java.sql.Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Version counter for optimistic locking; update writes the next value and requires the old
     * one in its WHERE clause.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long codPeriodo;
    private boolean codPeriodoNull = true;
    private boolean codPeriodoModified = false;
    /**
     * Timestamp columns, stored and bound as java.sql.Timestamp values with their time of day
     * kept.
     */
    private java.sql.Timestamp horaInicioTs;
    private boolean horaInicioTsNull = true;
    private boolean horaInicioTsModified = false;
    private java.sql.Timestamp horaFinTs;
    private boolean horaFinTsNull = true;
    private boolean horaFinTsModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;


    public long getIdConfBloque() {
        return idConfBloque;
    }

    /**
     * Marks the column as non-null and modified, so the next insert or update includes
     * ID_CONF_BLOQUE.
     */
    public void setIdConfBloque(long _idConfBloque) {
        this.idConfBloque = _idConfBloque;
        this.idConfBloqueModified = true;
        this.idConfBloqueNull = false;
    }

    /**
     * The primitive is zeroed, but insert and update consult the null flag, so SQL NULL is written
     * rather than 0.
     */
    public void setNullIdConfBloque() {
        this.idConfBloque = 0;
        this.idConfBloqueModified = true;
        this.idConfBloqueNull = true;
    }

    /**
     * Returns the SUM of the column over rows matching _where; sumByCriteria describes the empty
     * case.
     */
    public static double sumIdConfBloque(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_BLOQUE");
    }

    public boolean isNullIdConfBloque() {
        return this.idConfBloqueNull;
    }

    public java.sql.Date getCreateDate() {
        return createDate;
    }

    /**
     * The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored, and
     * the null flag is taken from that result rather than from the argument.
     */
    public void setCreateDate(java.sql.Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }

    /**
     * Stores the date exactly as given, without the helper; copy uses this form so that a copied
     * date is not passed through the helper a second time.
     */
    public void setCreateDateExtended(java.sql.Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    public java.sql.Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(java.sql.Date _updateDate) {
        // Same helper and null rule as setCreateDate.
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }

    public void setUpdateDateExtended(java.sql.Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }

    public void setNullUpdateDate() {
        this.updateDate = null;
        this.updateDateModified = true;
        this.updateDateNull = true;
    }

    public boolean isNullUpdateDate() {
        return this.updateDateNull;
    }

    /**
     * A null field and the literal text "null" both come back as an empty string, so callers
     * cannot tell them apart here; isNullUpdateProgram reports SQL NULL.
     */
    public String getUpdateProgram() {
        if (this.updateProgram == null)
            return "";
        else if (this.updateProgram.equals("null"))
            return "";
        return this.updateProgram;
    }

    /**
     * A null argument flags the column as SQL NULL; an empty string is kept as a non-null value.
     */
    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = (this.updateProgram == null);
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    /**
     * Same mapping as getUpdateProgram: null or the text "null" yields an empty string.
     */
    public String getUpdateUser() {
        if (this.updateUser == null)
            return "";
        else if (this.updateUser.equals("null"))
            return "";
        return this.updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Besides callers, insert, insertAll and update call this to keep the field equal to the value
     * written to the row.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Sums the lock column over matching rows through sumByCriteria.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    public long getCodPeriodo() {
        return codPeriodo;
    }

    public void setCodPeriodo(long _codPeriodo) {
        this.codPeriodo = _codPeriodo;
        this.codPeriodoModified = true;
        this.codPeriodoNull = false;
    }

    public void setNullCodPeriodo() {
        this.codPeriodo = 0;
        this.codPeriodoModified = true;
        this.codPeriodoNull = true;
    }

    public static double sumCodPeriodo(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COD_PERIODO");
    }

    public boolean isNullCodPeriodo() {
        return this.codPeriodoNull;
    }

    public java.sql.Timestamp getHoraInicioTs() {
        return horaInicioTs;
    }

    /**
     * Stored as given, with no helper applied, unlike setCreateDate.
     */
    public void setHoraInicioTs(java.sql.Timestamp _horaInicioTs) {
        this.horaInicioTs = _horaInicioTs;
        this.horaInicioTsModified = true;
        this.horaInicioTsNull = (this.horaInicioTs == null);
    }

    public void setNullHoraInicioTs() {
        this.horaInicioTs = null;
        this.horaInicioTsModified = true;
        this.horaInicioTsNull = true;
    }

    public boolean isNullHoraInicioTs() {
        return this.horaInicioTsNull;
    }

    public java.sql.Timestamp getHoraFinTs() {
        return horaFinTs;
    }

    public void setHoraFinTs(java.sql.Timestamp _horaFinTs) {
        this.horaFinTs = _horaFinTs;
        this.horaFinTsModified = true;
        this.horaFinTsNull = (this.horaFinTs == null);
    }

    public void setNullHoraFinTs() {
        this.horaFinTs = null;
        this.horaFinTsModified = true;
        this.horaFinTsNull = true;
    }

    public boolean isNullHoraFinTs() {
        return this.horaFinTsNull;
    }

    /**
     * Same mapping as the other string getters: null or the text "null" yields an empty string.
     */
    public String getDescripcion() {
        if (this.descripcion == null)
            return "";
        else if (this.descripcion.equals("null"))
            return "";
        return this.descripcion;
    }

    public void setDescripcion(String _descripcion) {
        this.descripcion = _descripcion;
        this.descripcionModified = true;
        this.descripcionNull = (this.descripcion == null);
    }

    public void setNullDescripcion() {
        this.descripcion = null;
        this.descripcionModified = true;
        this.descripcionNull = true;
    }

    public boolean isNullDescripcion() {
        return this.descripcionNull;
    }

    /**
     * Builds a new object through the public setters, so every column of the copy is flagged
     * modified and a following insert writes all of them. String values are read through their
     * getters, so a stored text "null" reaches the copy as an empty string while its null flag
     * stays false.
     */
    public CenopeConfBloquePeriodo copy() {
        CenopeConfBloquePeriodo newObj = new CenopeConfBloquePeriodo();
        if (this.idConfBloqueNull) { newObj.setNullIdConfBloque(); } else { newObj.setIdConfBloque(this.getIdConfBloque()); }
        if (this.createDateNull) { newObj.setNullCreateDate(); } else { newObj.setCreateDateExtended(this.getCreateDate()); }
        if (this.updateDateNull) { newObj.setNullUpdateDate(); } else { newObj.setUpdateDateExtended(this.getUpdateDate()); }
        if (this.updateProgramNull) { newObj.setNullUpdateProgram(); } else { newObj.setUpdateProgram(this.getUpdateProgram()); }
        if (this.updateUserNull) { newObj.setNullUpdateUser(); } else { newObj.setUpdateUser(this.getUpdateUser()); }
        if (this.optimistLockNull) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(this.getOptimistLock()); }
        if (this.codPeriodoNull) { newObj.setNullCodPeriodo(); } else { newObj.setCodPeriodo(this.getCodPeriodo()); }
        if (this.horaInicioTsNull) { newObj.setNullHoraInicioTs(); } else { newObj.setHoraInicioTs(this.getHoraInicioTs()); }
        if (this.horaFinTsNull) { newObj.setNullHoraFinTs(); } else { newObj.setHoraFinTs(this.getHoraFinTs()); }
        if (this.descripcionNull) { newObj.setNullDescripcion(); } else { newObj.setDescripcion(this.getDescripcion()); }
        return newObj;
    }


    /**
     * Called after a successful insert, insertAll or update and at the end of loadResultSet, so
     * the next update writes only columns set after that point.
     */
    protected void resetModifiedFlags() { 
            this.idConfBloqueModified = false;
            this.createDateModified = false;
            this.updateDateModified = false;
            this.updateProgramModified = false;
            this.updateUserModified = false;
            this.optimistLockModified = false;
            this.codPeriodoModified = false;
            this.horaInicioTsModified = false;
            this.horaFinTsModified = false;
            this.descripcionModified = false;
    }

    /**
     * Used after delete so that a later insert on the same object writes every column and
     * recreates the whole row.
     */
    protected void setModifiedFlags() { 
            this.idConfBloqueModified = true;
            this.createDateModified = true;
            this.updateDateModified = true;
            this.updateProgramModified = true;
            this.updateUserModified = true;
            this.optimistLockModified = true;
            this.codPeriodoModified = true;
            this.horaInicioTsModified = true;
            this.horaFinTsModified = true;
            this.descripcionModified = true;
    }

    /**
     * Writes a new row holding only the modified columns plus OPTIMIST_LOCK; columns left
     * unmodified are omitted from the statement and get whatever the table supplies for them. The
     * column list and the parameter binding below walk the fields in the same order, which keeps
     * each ? paired with its value.
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(151);
        StringBuffer strValues = new StringBuffer(30);
        // Holds the separator for the next item: a space before the first column and a comma after
        // that, so no leading comma is produced.
        char cFirstTime = ' ';
        if (this.idConfBloqueModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_CONF_BLOQUE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.codPeriodoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_PERIODO");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.horaInicioTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("HORA_INICIO_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.horaFinTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("HORA_FIN_TS");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        if (this.descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DESCRIPCION");
            strColumns.append('\"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
         }
        // OPTIMIST_LOCK is always appended last. Example: with only idConfBloque and descripcion
        // modified, the columns read "ID_CONF_BLOQUE","DESCRIPCION","OPTIMIST_LOCK" with three
        // placeholders; with nothing modified, only OPTIMIST_LOCK is inserted.
        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // The 50 extra characters cover the fixed text appended below: 39 for the INSERT prefix,
        // 10 for ") VALUES (" and 1 for the closing parenthesis.
        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONF_BLOQUE_PERIODO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null; 
        // JDBC parameter indexes start at 1; each modified column advances the index, so after the
        // checks it points at the OPTIMIST_LOCK placeholder, 3 in the example above.
        int iIndex = 1;
        try { 
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idConfBloqueModified) {
                if (this.idConfBloqueNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else 
                    ps.setLong(iIndex, this.idConfBloque);
                iIndex++;
            }
            // A date is bound as a Timestamp built from the Date's millisecond value, while a null
            // date is bound with the DATE type.
            if (this.createDateModified) {
                if (this.createDateNull) 
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else 
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                iIndex++;
            }
            if (this.updateDateModified) {
                if (this.updateDateNull) 
                    ps.setNull(iIndex, java.sql.Types.DATE);
                else 
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                iIndex++;
            }
            if (this.updateProgramModified) {
                if (this.updateProgramNull) 
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex, this.updateProgram);
                iIndex++;
            }
            if (this.updateUserModified) {
                if (this.updateUserNull) 
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex, this.updateUser);
                iIndex++;
            }
            if (this.codPeriodoModified) {
                if (this.codPeriodoNull) 
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                else 
                    ps.setLong(iIndex, this.codPeriodo);
                iIndex++;
            }
            if (this.horaInicioTsModified) {
                if (this.horaInicioTsNull) 
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else 
                    ps.setTimestamp(iIndex, this.horaInicioTs);
                iIndex++;
            }
            if (this.horaFinTsModified) {
                if (this.horaFinTsNull) 
                    ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
                else 
                    ps.setTimestamp(iIndex, this.horaFinTs);
                iIndex++;
            }
            if (this.descripcionModified) {
                if (this.descripcionNull) 
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                else 
                    ps.setString(iIndex, this.descripcion);
                iIndex++;
            }
            // A new row always starts with lock value 1, and the object is given the same value so
            // that a following update or delete matches the row.
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally { if (ps != null) ps.close(); } 
        // Reached only when executeUpdate returns without an exception; the finally block closes
        // the statement on both paths.
        resetModifiedFlags();
        return true;
    }

    /**
     * Unlike insert, writes all ten columns whatever the modified flags say, binding SQL NULL
     * wherever a null flag is set.
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null; 
        int iIndex = 1;
        try { 
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idConfBloqueNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else 
                ps.setLong(iIndex, this.idConfBloque);
            iIndex++;
            if (this.createDateNull) 
                ps.setNull(iIndex, java.sql.Types.DATE);
            else 
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
            iIndex++;
            if (this.updateDateNull) 
                ps.setNull(iIndex, java.sql.Types.DATE);
            else 
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
            iIndex++;
            if (this.updateProgramNull) 
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else 
                ps.setString(iIndex, this.updateProgram);
            iIndex++;
            if (this.updateUserNull) 
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else 
                ps.setString(iIndex, this.updateUser);
            iIndex++;
            if (this.codPeriodoNull) 
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            else 
                ps.setLong(iIndex, this.codPeriodo);
            iIndex++;
            // The timestamps are rebuilt from their millisecond value before binding, whereas
            // insert and update bind the stored Timestamp object directly.
            if (this.horaInicioTsNull) 
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else 
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.horaInicioTs.getTime()));
            iIndex++;
            if (this.horaFinTsNull) 
                ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
            else 
                ps.setTimestamp(iIndex, new java.sql.Timestamp(this.horaFinTs.getTime()));
            iIndex++;
            if (this.descripcionNull) 
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            else 
                ps.setString(iIndex, this.descripcion);
            iIndex++;
            ps.setLong(iIndex, 1);
            // As in insert, the new row and the object both start at lock 1.
            this.setOptimistLock(1);
            ps.executeUpdate();
        } finally { if (ps != null) ps.close(); } 
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes only the modified columns, guarded by the optimistic lock, and returns true whether
     * or not a statement ran. When the row count is zero, GcgcCorruptedRegisterException is raised
     * and the object's lock and modified flags keep their earlier values.
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(171);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Starts at 1; it is replaced by the computed next lock value once the statement is
        // prepared.
        long lNextOptimistLock = 1;
        if (this.idConfBloqueModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_BLOQUE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.codPeriodoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_PERIODO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.horaInicioTsModified) {
            strSet.append(cFirstTime);
            strSet.append("HORA_INICIO_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.horaFinTsModified) {
            strSet.append(cFirstTime);
            strSet.append("HORA_FIN_TS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (this.descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // OPTIMIST_LOCK joins the SET list on every call but does not count toward
        // hasColumnToUpdate.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // With no modified data column this block is skipped, so no SQL is issued and the lock is
        // not advanced.
        if (hasColumnToUpdate) {	
            StringBuffer strSentence = new StringBuffer(81 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONF_BLOQUE_PERIODO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONF_BLOQUE=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null; 
            int iIndex = 1;
            try {
                  psUpdate = _connection.prepareStatement(strSentence.toString());
                  // The bindings follow the order of the SET list built above, so each ? receives
                  // its own column's value.
                  if (this.idConfBloqueModified) {
                      if (this.idConfBloqueNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                      else 
                          psUpdate.setLong(iIndex, this.idConfBloque);
                      iIndex++;
                  }
                  if (this.createDateModified) {
                      if (this.createDateNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.DATE);
                      else 
                          psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.createDate.getTime()));
                      iIndex++;
                  }
                  if (this.updateDateModified) {
                      if (this.updateDateNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.DATE);
                      else 
                          psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.updateDate.getTime()));
                      iIndex++;
                  }
                  if (this.updateProgramModified) {
                      if (this.updateProgramNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                      else 
                          psUpdate.setString(iIndex, this.updateProgram);
                      iIndex++;
                  }
                  if (this.updateUserModified) {
                      if (this.updateUserNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                      else 
                          psUpdate.setString(iIndex, this.updateUser);
                      iIndex++;
                  }
                  if (this.codPeriodoModified) {
                      if (this.codPeriodoNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                      else 
                          psUpdate.setLong(iIndex, this.codPeriodo);
                      iIndex++;
                  }
                  if (this.horaInicioTsModified) {
                      if (this.horaInicioTsNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                      else 
                          psUpdate.setTimestamp(iIndex, this.horaInicioTs);
                      iIndex++;
                  }
                  if (this.horaFinTsModified) {
                      if (this.horaFinTsNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
                      else 
                          psUpdate.setTimestamp(iIndex, this.horaFinTs);
                      iIndex++;
                  }
                  if (this.descripcionModified) {
                      if (this.descripcionNull) 
                          psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                      else 
                          psUpdate.setString(iIndex, this.descripcion);
                      iIndex++;
                  }
                  // The lock cycles through 1 to 99: a stored 5 becomes 6, 98 becomes 99, and 99
                  // wraps to 1.
                  if (this.optimistLock < 99) lNextOptimistLock = this.optimistLock + 1; else lNextOptimistLock = 1;
                  psUpdate.setLong(iIndex, lNextOptimistLock);
                  iIndex++;
                  // The WHERE values come after the SET values: first the current idConfBloque
                  // field, then the lock the object held before this update.
                  psUpdate.setLong(iIndex, this.idConfBloque);
                  iIndex++;
                  psUpdate.setLong(iIndex, this.optimistLock);
                // Zero affected rows means no row has this key with this lock, either because the
                // row is gone or because its lock has moved on since this object was read.
                if (psUpdate.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_BLOQUE_PERIODO");
            } finally { if (psUpdate != null) psUpdate.close(); }
            // The object takes the new lock value only after the row count check passes, which
            // keeps it equal to the row's value.
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row whose key and lock match this object's fields; zero affected rows raises
     * GcgcCorruptedRegisterException, meaning the row is absent or its lock differs.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null; 
        int iIndex = 1;
        try{
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idConfBloque);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_BLOQUE_PERIODO");
        } finally { if (ps != null) ps.close(); } 
        // Every column is flagged modified so that the object can be written back whole with
        // insert.
        setModifiedFlags();
        return true;
    }

    /**
     * Returns null when no row has the key; otherwise returns a fully loaded object with no
     * modified flags. Closing the statement also closes its ResultSet under JDBC rules.
     */
    public static CenopeConfBloquePeriodo read(Connection _connection, long _idConfBloque) throws java.sql.SQLException {
        CenopeConfBloquePeriodo refCenopeConfBloquePeriodo = new CenopeConfBloquePeriodo();
        PreparedStatement ps = null; 
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfBloque);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) 
            refCenopeConfBloquePeriodo.loadResultSet(rs);
        else 
            refCenopeConfBloquePeriodo = null;
        ps.close();
        return refCenopeConfBloquePeriodo;
    }

    /**
     * Copies the current row of _rs into the fields and clears every modified flag, so the object
     * matches the row and a following update writes nothing until a setter runs. The cursor is not
     * moved; the caller positions it.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException { 
        this.idConfBloque = _rs.getLong("ID_CONF_BLOQUE");
        // wasNull reports on the most recent column read, so each null flag has to be taken
        // straight after reading its own column.
        this.idConfBloqueNull = _rs.wasNull();
        // When the date is non-null the column is read a second time, and that second read is the
        // last one, so wasNull still refers to CREATE_DATE. The value is copied into a new
        // java.sql.Date built from its millisecond time.
        if (_rs.getDate("CREATE_DATE") != null)
            this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        else
            this.createDate = null;
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null)
            this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        else
            this.updateDate = null;
        this.updateDateNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.codPeriodo = _rs.getLong("COD_PERIODO");
        this.codPeriodoNull = _rs.wasNull();
        if (_rs.getTimestamp("HORA_INICIO_TS") != null)
            this.horaInicioTs = _rs.getTimestamp("HORA_INICIO_TS");
        else
            this.horaInicioTs = null;
        this.horaInicioTsNull = _rs.wasNull();
        if (_rs.getTimestamp("HORA_FIN_TS") != null)
            this.horaFinTs = _rs.getTimestamp("HORA_FIN_TS");
        else
            this.horaFinTs = null;
        this.horaFinTsNull = _rs.wasNull();
        this.descripcion = _rs.getString("DESCRIPCION");
        this.descripcionNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Runs SELECT * with _where placed after WHERE and _sort placed after ORDER BY. Both are
     * inserted verbatim, so they must be SQL fragments written without those keywords, and a null
     * or blank argument drops its clause. All matching rows are loaded into the Vector before the
     * result set and statement are closed.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_CONF_BLOQUE_PERIODO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeConfBloquePeriodoes = new Vector();
        CenopeConfBloquePeriodo myCenopeConfBloquePeriodo;
        while (ls_rs.next()) {
            myCenopeConfBloquePeriodo = new CenopeConfBloquePeriodo();
            myCenopeConfBloquePeriodo.loadResultSet(ls_rs);
            myCenopeConfBloquePeriodoes.addElement(myCenopeConfBloquePeriodo);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeConfBloquePeriodoes;
    }

    /**
     * Builds the same query as search but hands the open ResultSet to an SQLIterator, which loads
     * rows one at a time. The statement stays open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_CONF_BLOQUE_PERIODO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        if (_sort != null && _sort.trim().length() > 0)
            query = query + " ORDER BY " + _sort + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeConfBloquePeriodoes = new SQLIterator(ls_rs);
        return itCenopeConfBloquePeriodoes;
    }

    /**
     * COUNT(*) always yields one row, even when nothing matches, so the single next() call finds a
     * row and an empty match returns 0.
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_BLOQUE_PERIODO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * _columnName is placed into the SQL as given. SUM over no rows is SQL NULL, which getDouble
     * returns as 0, so an empty match and a real total of zero both give 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONF_BLOQUE_PERIODO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the named aggregate to _columnName. BigDecimal results become Double and Timestamp
     * results become java.sql.Date; other types are returned as the driver gives them, and null
     * comes back when the aggregate is NULL, as for MAX over no rows.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONF_BLOQUE_PERIODO ";
        if (_where != null && _where.trim().length() > 0)
            query = query + "WHERE " + _where + " ";
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal)
                obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if (obj_result instanceof java.sql.Timestamp)
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * These return the column's MAX or MIN over matching rows, with the type conversion done in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {         return functionByCriteria(_connection, _where, _columnName, "MAX");     }
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {         return functionByCriteria(_connection, _where, _columnName, "MIN");     }

    /**
     * Reads one row ahead: ne tells whether rs is already positioned on a row that has not yet
     * been returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;
        /**
         * The first next() runs in the constructor, so for an empty result hasNext is false from
         * the start.
         */
        public SQLIterator(ResultSet _rs) throws java.sql.SQLException { rs = _rs; ne = rs.next(); }
        public boolean hasNext() throws java.sql.SQLException { return ne; }
        /**
         * Builds the object from the current row and then advances the cursor, so each row is
         * returned once; a call after the last row throws NoSuchElementException.
         */
        public Object next() throws java.sql.SQLException {
             if (hasNext()) {
                 CenopeConfBloquePeriodo myCenopeConfBloquePeriodo = new CenopeConfBloquePeriodo();
                 myCenopeConfBloquePeriodo.loadResultSet(rs);
                 ne = rs.next();
                 return myCenopeConfBloquePeriodo;
            } else throw new NoSuchElementException();
        }
        /**
         * Fetches the statement before closing the result set and then closes it too, releasing
         * what searchIterator opened.
         */
        public void close() throws java.sql.SQLException { Statement st = rs.getStatement(); rs.close(); st.close(); }
    }

    /**
     * Sets idConfBloque from the default sequence generator, passing the sequence name, this
     * class's name and the given connection; the key is assigned only in memory and reaches the
     * table with a later insert.
     */
    public void newId(Connection _connection) throws java.sql.SQLException 
     { 
         this.setIdConfBloque
         (
          SequenceGeneratorManager.getInstance().getDefaultGenerator()
          .getSequence("CENOPE_SEQ_CONF_BLOQUE_PERIODO",this.getClass().getName(),_connection)
          );
     }
     /**
      * Does the same as newId(Connection), but borrows a connection from isf.db.Pool and hands it
      * back in finally, whether or not fetching the sequence fails.
      */
     public void newId() throws java.sql.SQLException 
{ 
     isf.db.Pool refPool = isf.db.Pool.getInstance(); 
     Connection nConnection = null; 
     try 
               {
                nConnection = refPool.getConnection();
                newId(nConnection); 
               } 
               finally         
               {
                  // The null check covers a failure in getConnection, when no connection was
                  // obtained and there is nothing to return.
                  if (nConnection != null) refPool.freeConnection(nConnection);             
               }
           }

}
