/*
 * Maps one row of CENOPE_RELA_CONF_TIPOS_APU to an object that holds, for each column, a value, a
 * null flag and a modified flag, and reads and writes that row through a JDBC Connection the
 * caller supplies. Setters record which columns changed; insert and update build their SQL only
 * from modified columns, while insertAll writes every column. OPTIMIST_LOCK works as an
 * optimistic-lock counter: inserts start it at 1, update advances it, and both update and delete
 * match on it, throwing GcgcCorruptedRegisterException when no row matches. loadResultSet fills an
 * instance from the current row and clears the modified flags, so read, search and SQLIterator all
 * return unchanged instances. Static helpers run counts, sums and MAX/MIN queries with WHERE and
 * ORDER BY text written by the caller.
 */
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeRelaConfTiposApu {

    /**
     * Column order here fixes the order in which insertAll binds its ten parameters, ending with
     * OPTIMIST_LOCK.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_RELA_CONF_TIPOS_APU(ID_CONF_TIPOS_APU,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE," + "COD_TIPO_APUNTE,DESCRIPCION,COD_RELA_TIPO,MOSTRAR,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    /**
     * Matches on both the key and the lock value, so a row another writer changed since it was
     * loaded is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_RELA_CONF_TIPOS_APU WHERE ID_CONF_TIPOS_APU=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column so that loadResultSet can find each one by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_RELA_CONF_TIPOS_APU WHERE ID_CONF_TIPOS_APU=?";

    /**
     * Each column is held as a value plus two flags: the Null flag says the column is SQL NULL
     * (the value is then 0, false or null), and the Modified flag says insert and update must
     * write it.
     */
    private long idConfTiposApu;
    private boolean idConfTiposApuNull = true;
    private boolean idConfTiposApuModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    /**
     * Row version counter that update and delete compare against; insert, insertAll and update
     * choose the value sent to the database, not what callers set here.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String codTipoApunte;
    private boolean codTipoApunteNull = true;
    private boolean codTipoApunteModified = false;

    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;

    private String codRelaTipo;
    private boolean codRelaTipoNull = true;
    private boolean codRelaTipoModified = false;

    /**
     * Stored in the database as a number, 1 for true and 0 for false.
     */
    private boolean mostrar;
    private boolean mostrarNull = true;
    private boolean mostrarModified = false;


    /**
     * All flags start as null and unmodified, so insert on a fresh instance names only
     * OPTIMIST_LOCK.
     */
    public CenopeRelaConfTiposApu() {
        super();
    }

    public long getIdConfTiposApu() {
        return idConfTiposApu;
    }

    /**
     * Marks the key non-null and modified; update also binds this field in its WHERE clause.
     */
    public void setIdConfTiposApu(long _idConfTiposApu) {
        idConfTiposApu = _idConfTiposApu;
        idConfTiposApuModified = true;
        idConfTiposApuNull = false;
    }

    /**
     * Zero is only a placeholder; insert and update read the Null flag to decide to send SQL NULL.
     */
    public void setNullIdConfTiposApu() {
        idConfTiposApu = 0;
        idConfTiposApuModified = true;
        idConfTiposApuNull = true;
    }


    /**
     * Sums the column over the rows matching the raw WHERE text; see sumByCriteria for the case
     * with no rows.
     */
    public static double sumIdConfTiposApu(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_TIPOS_APU");
    }

    public boolean isNullIdConfTiposApu() {
        return idConfTiposApuNull;
    }

    /**
     * Never returns null: both a Java null and the literal text "null" come back as an empty
     * string, so use isNullUpdateProgram to tell a null column from a blank one.
     */
    public String getUpdateProgram() {

        if (updateProgram == null) {
            return ("");
        }
        if (updateProgram.equals("null")) {
            return ("");
        }
        return (updateProgram);
    }

    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        // Passing null has the same effect as setNullUpdateProgram, because the flag is derived
        // from the argument.
        updateProgramNull = (updateProgram == null) ? true : false;
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }


    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Same mapping as getUpdateProgram: null or the text "null" reads as an empty string.
     */
    public String getUpdateUser() {

        if (updateUser == null) {
            return ("");
        }
        if (updateUser.equals("null")) {
            return ("");
        }
        return (updateUser);
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null) ? true : false;
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }


    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date _createDate) {
        // The value passes through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
        // and the null flag is taken from the helper's result, not from the argument.
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null) ? true : false;
    }

    /**
     * Stores the date as given, without the helper; copy uses this variant so a copied date keeps
     * the exact millisecond value.
     */
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null) ? true : false;
    }

    /**
     * Insert and update then bind SQL NULL typed as DATE for this column.
     */
    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }


    public boolean isNullCreateDate() {
        return createDateNull;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date _updateDate) {
        // Same handling as setCreateDate; setUpdateDateExtended keeps the value untouched.
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null) ? true : false;
    }

    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null) ? true : false;
    }

    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }


    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * insert sets this to 1 and update advances it after a successful write, so callers seldom
     * need it except to match a known row version.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }


    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * null and the text "null" both read as an empty string.
     */
    public String getCodTipoApunte() {

        if (codTipoApunte == null) {
            return ("");
        }
        if (codTipoApunte.equals("null")) {
            return ("");
        }
        return (codTipoApunte);
    }

    public void setCodTipoApunte(String _codTipoApunte) {
        codTipoApunte = _codTipoApunte;
        codTipoApunteModified = true;
        codTipoApunteNull = (codTipoApunte == null) ? true : false;
    }

    public void setNullCodTipoApunte() {
        codTipoApunte = null;
        codTipoApunteModified = true;
        codTipoApunteNull = true;
    }


    public boolean isNullCodTipoApunte() {
        return codTipoApunteNull;
    }

    public String getDescripcion() {

        if (descripcion == null) {
            return ("");
        }
        if (descripcion.equals("null")) {
            return ("");
        }
        return (descripcion);
    }

    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null) ? true : false;
    }

    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }


    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    public String getCodRelaTipo() {

        if (codRelaTipo == null) {
            return ("");
        }
        if (codRelaTipo.equals("null")) {
            return ("");
        }
        return (codRelaTipo);
    }

    public void setCodRelaTipo(String _codRelaTipo) {
        codRelaTipo = _codRelaTipo;
        codRelaTipoModified = true;
        codRelaTipoNull = (codRelaTipo == null) ? true : false;
    }

    public void setNullCodRelaTipo() {
        codRelaTipo = null;
        codRelaTipoModified = true;
        codRelaTipoNull = true;
    }


    public boolean isNullCodRelaTipo() {
        return codRelaTipoNull;
    }

    /**
     * Returns false both when the column is false and when it is SQL NULL; isNullMostrar tells
     * them apart.
     */
    public boolean getMostrar() {
        return mostrar;
    }

    public void setMostrar(boolean _mostrar) {
        mostrar = _mostrar;
        mostrarModified = true;
        mostrarNull = false;
    }

    public void setNullMostrar() {
        mostrar = false;
        mostrarModified = true;
        mostrarNull = true;
    }


    /**
     * Sums the stored 1/0 values, so over non-null rows the result counts the rows with MOSTRAR
     * true; three rows holding 1, 0 and 1 give 2.0.
     */
    public static double sumMostrar(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "MOSTRAR");
    }

    public boolean isNullMostrar() {
        return mostrarNull;
    }

    /**
     * Every column of the copy ends up marked modified, null or not, because each branch calls a
     * setter, so a later insert on the copy writes all columns. Strings pass through the getters,
     * so a stored "null" text arrives as an empty, non-null string. Dates go through the Extended
     * setters, which skip the helper, and the copy holds the same Date objects.
     */
    public CenopeRelaConfTiposApu copy() {
        CenopeRelaConfTiposApu newObj = new CenopeRelaConfTiposApu();


        if (idConfTiposApuNull) {
            newObj.setNullIdConfTiposApu();
        } else {
            newObj.setIdConfTiposApu(getIdConfTiposApu());
        }


        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(getUpdateProgram());
        }


        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(getUpdateUser());
        }


        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(getCreateDate());
        }


        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }


        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }


        if (codTipoApunteNull) {
            newObj.setNullCodTipoApunte();
        } else {
            newObj.setCodTipoApunte(getCodTipoApunte());
        }


        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(getDescripcion());
        }


        if (codRelaTipoNull) {
            newObj.setNullCodRelaTipo();
        } else {
            newObj.setCodRelaTipo(getCodRelaTipo());
        }


        if (mostrarNull) {
            newObj.setNullMostrar();
        } else {
            newObj.setMostrar(getMostrar());
        }

        return newObj;
    }

    /**
     * Runs after each successful write and at the end of loadResultSet, so the next update writes
     * only changes made after that point.
     */
    protected void resetModifiedFlags() {
        idConfTiposApuModified = false;

        updateProgramModified = false;

        updateUserModified = false;

        createDateModified = false;

        updateDateModified = false;

        optimistLockModified = false;

        codTipoApunteModified = false;

        descripcionModified = false;

        codRelaTipoModified = false;

        mostrarModified = false;

    }

    /**
     * delete calls this so that inserting the same instance again writes every column.
     */
    protected void setModifiedFlags() {
        idConfTiposApuModified = true;

        updateProgramModified = true;

        updateUserModified = true;

        createDateModified = true;

        updateDateModified = true;

        optimistLockModified = true;

        codTipoApunteModified = true;

        descripcionModified = true;

        codRelaTipoModified = true;

        mostrarModified = true;

    }

    /**
     * Builds an INSERT that names only the modified columns plus OPTIMIST_LOCK, binds them in that
     * same order, and writes lock 1. For example, after setDescripcion and setMostrar(true) the
     * columns are "DESCRIPCION","MOSTRAR","OPTIMIST_LOCK" and the values are ?,?,?, bound to the
     * text, 1 and 1. Unmodified columns are left out of the statement.
     */
    public boolean insert(Connection _connection) throws SQLException {

        StringBuffer strColumns = new StringBuffer(153);

        StringBuffer strValues = new StringBuffer(30);

        // Separator prefix: a space before the first item and a comma after it, so the lists never
        // start or end with a comma.
        char cFirstTime = ' ';


        if (idConfTiposApuModified) {
            strColumns.append(cFirstTime);
            // Column names are double-quoted, which in standard SQL makes them case-sensitive
            // identifiers.
            strColumns.append('"');
            strColumns.append("ID_CONF_TIPOS_APU");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codTipoApunteModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_TIPO_APUNTE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (codRelaTipoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_RELA_TIPO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (mostrarModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("MOSTRAR");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally, so the statement always names at least one
        // column even when nothing was modified.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';


        StringBuffer strSentence = new StringBuffer(50 + strColumns.length() + strValues.length());

        strSentence.append("INSERT INTO CENOPE_RELA_CONF_TIPOS_APU(");

        strSentence.append(strColumns);

        strSentence.append(") VALUES (");

        strSentence.append(strValues);

        strSentence.append(")");

        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Bindings must follow the column order built above; iIndex advances only for the
            // columns that were appended.
            if (idConfTiposApuModified) {
                if (idConfTiposApuNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex++, idConfTiposApu);
                }
            }

            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, updateProgram);
                }
            }

            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, updateUser);
                }
            }

            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex++, Types.DATE);
                } else {
                    // Dates are sent as Timestamps built from the stored milliseconds, so any time
                    // of day kept by the Extended setters reaches the database.
                    ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
                }
            }

            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex++, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
                }
            }

            if (codTipoApunteModified) {
                if (codTipoApunteNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codTipoApunte);
                }
            }

            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, descripcion);
                }
            }

            if (codRelaTipoModified) {
                if (codRelaTipoNull) {
                    ps.setNull(iIndex++, Types.VARCHAR);
                } else {
                    ps.setString(iIndex++, codRelaTipo);
                }
            }

            // A non-null value is bound as integer 1 or 0; SQL NULL is declared as NUMERIC.
            if (mostrarModified) {
                if (mostrarNull) {
                    ps.setNull(iIndex++, Types.NUMERIC);
                } else {
                    if (mostrar) {
                        ps.setInt(iIndex++, 1);
                    } else {
                        ps.setInt(iIndex++, 0);
                    }
                }
            }

            // The lock is always inserted as 1, whatever optimistLock held, and the field is set
            // to 1 before the statement runs, even if it then throws.
            ps.setLong(iIndex++, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }
        // Reached only when executeUpdate succeeded; after an exception the modified flags stay
        // set, so the same insert can be tried again.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes every column through the fixed SQL_INSERT_ALL statement, using the Null flags but
     * ignoring the Modified flags; the bind order must match that constant's column list.
     */
    public boolean insertAll(Connection _connection) throws SQLException {

        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idConfTiposApuNull) {
                ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                ps.setLong(iIndex++, idConfTiposApu);
            }

            if (updateProgramNull) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, updateProgram);
            }

            if (updateUserNull) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, updateUser);
            }

            if (createDateNull) {
                ps.setNull(iIndex++, Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
            }

            if (updateDateNull) {
                ps.setNull(iIndex++, Types.DATE);
            } else {
                ps.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
            }

            if (codTipoApunteNull) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codTipoApunte);
            }

            if (descripcionNull) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, descripcion);
            }

            if (codRelaTipoNull) {
                ps.setNull(iIndex++, Types.VARCHAR);
            } else {
                ps.setString(iIndex++, codRelaTipo);
            }

            if (mostrarNull) {
                ps.setNull(iIndex++, Types.NUMERIC);
            } else {
                // Same 1/0 encoding as insert.
                ps.setInt(iIndex++, (mostrar) ? 1 : 0);
            }

            // As in insert, the lock is the tenth parameter and is always 1.
            ps.setLong(iIndex++, 1);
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
     * Updates only the modified columns and advances the lock, matching the row by the current
     * idConfTiposApu and the lock value held in memory. When nothing was modified it runs no SQL,
     * leaves the flags alone and still returns true.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        StringBuffer strSet = new StringBuffer(173);

        char cFirstTime = ' ';

        // Records whether any data column was appended; OPTIMIST_LOCK alone does not count.
        boolean hasColumnToUpdate = false;

        long lNextOptimistLock = 1;


        if (idConfTiposApuModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_TIPOS_APU");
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

        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codTipoApunteModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_TIPO_APUNTE");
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

        if (codRelaTipoModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_RELA_TIPO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (mostrarModified) {
            strSet.append(cFirstTime);
            strSet.append("MOSTRAR");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock column is always in the SET list, after the data columns, so its parameter
        // comes after theirs.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(84 + strSet.length());

            strSentence.append("UPDATE CENOPE_RELA_CONF_TIPOS_APU SET ");

            strSentence.append(strSet);

            // The WHERE clause binds the current id field, so if the id itself was modified the
            // statement looks for the row with the new id.
            strSentence.append(" WHERE ID_CONF_TIPOS_APU=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;

            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idConfTiposApuModified) {
                    if (idConfTiposApuNull) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex++, idConfTiposApu);
                    }
                }

                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, updateProgram);
                    }
                }

                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, updateUser);
                    }
                }

                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex++, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
                    }
                }

                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex++, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex++, new java.sql.Timestamp(updateDate.getTime()));
                    }
                }

                if (codTipoApunteModified) {
                    if (codTipoApunteNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codTipoApunte);
                    }
                }

                if (descripcionModified) {
                    if (descripcionNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, descripcion);
                    }
                }

                if (codRelaTipoModified) {
                    if (codRelaTipoNull) {
                        psUpdate.setNull(iIndex++, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex++, codRelaTipo);
                    }
                }

                if (mostrarModified) {
                    if (mostrarNull) {
                        psUpdate.setNull(iIndex++, Types.NUMERIC);
                    } else {
                        if (mostrar) {
                            psUpdate.setInt(iIndex++, 1);
                        } else {
                            psUpdate.setInt(iIndex++, 0);
                        }
                    }
                }


                // Lock values cycle from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or anything
                // higher wraps to 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }

                psUpdate.setLong(iIndex++, lNextOptimistLock);

                // Parameter order after the SET values: the new lock, then the id, then the lock
                // the row is expected to hold.
                psUpdate.setLong(iIndex++, idConfTiposApu);

                psUpdate.setLong(iIndex++, optimistLock);

                // Zero rows means that no row has this id or that its lock changed since this
                // object got its value; the exception leaves the in-memory lock and flags
                // unchanged.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_RELA_CONF_TIPOS_APU");
                }

            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // The new lock is stored only after a successful write, so the next update or delete
            // matches the row as just written.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes by id and lock and throws GcgcCorruptedRegisterException when no row matches; after
     * success every column is marked modified so the object can be inserted again in full.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {

        PreparedStatement ps = null;

        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex++, idConfTiposApu);

            ps.setLong(iIndex++, optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_RELA_CONF_TIPOS_APU");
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
     * Returns an instance loaded from the row with this id, or null when no row has it.
     */
    public static CenopeRelaConfTiposApu read(Connection _connection, long _idConfTiposApu) throws SQLException {
        CenopeRelaConfTiposApu refCenopeRelaConfTiposApu = new CenopeRelaConfTiposApu();

        PreparedStatement ps = null;

        int iIndex = 1;


        ps = _connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex++, _idConfTiposApu);

        ResultSet rs = ps.executeQuery();


        // Only the first matching row is loaded.
        if (rs.next()) {
            refCenopeRelaConfTiposApu.loadResultSet(rs);
        } else {
            refCenopeRelaConfTiposApu = null;
        }
        ps.close();
        return refCenopeRelaConfTiposApu;
    }

    /**
     * Reads each column by name from the current row and sets its Null flag with wasNull, which
     * must come right after the getter for that same column.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        idConfTiposApu = _rs.getLong("ID_CONF_TIPOS_APU");
        idConfTiposApuNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        // getDate is called a second time to build the copy; wasNull below refers to that second
        // read of the same column.
        if (_rs.getDate("CREATE_DATE") != null) {
            // A new java.sql.Date is built from the milliseconds instead of keeping the object the
            // driver returned.
            createDate = new Date((_rs.getDate("CREATE_DATE").getTime()));
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date((_rs.getDate("UPDATE_DATE").getTime()));
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        codTipoApunte = _rs.getString("COD_TIPO_APUNTE");
        codTipoApunteNull = _rs.wasNull();

        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();

        codRelaTipo = _rs.getString("COD_RELA_TIPO");
        codRelaTipoNull = _rs.wasNull();

        // SQL NULL reads as false with mostrarNull set; per JDBC, a stored 0 reads as false and 1
        // as true.
        mostrar = _rs.getBoolean("MOSTRAR");
        mostrarNull = _rs.wasNull();
        // Loaded values count as unchanged, so an update right after loading writes nothing.
        resetModifiedFlags();
    }

    /**
     * _where and _sort go into the SQL exactly as written, and null or blank values drop the
     * clause. For example, "MOSTRAR=1" and "DESCRIPCION" give SELECT * FROM
     * CENOPE_RELA_CONF_TIPOS_APU WHERE MOSTRAR=1 ORDER BY DESCRIPCION. Every row is loaded into
     * the Vector before the method returns.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query;
        query = "SELECT * FROM CENOPE_RELA_CONF_TIPOS_APU ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        CenopeRelaConfTiposApu myCenopeRelaConfTiposApu;
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeRelaConfTiposApues = new Vector();
        while (ls_rs.next()) {
            myCenopeRelaConfTiposApu = new CenopeRelaConfTiposApu();
            myCenopeRelaConfTiposApu.loadResultSet(ls_rs);
            myCenopeRelaConfTiposApues.addElement(myCenopeRelaConfTiposApu);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeRelaConfTiposApues;
    }

    /**
     * Builds the same query as search but returns an iterator over the open ResultSet; the caller
     * must call close on it to release both the result set and its Statement.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query;
        query = "SELECT * FROM CENOPE_RELA_CONF_TIPOS_APU ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeRelaConfTiposApues = new SQLIterator(ls_rs);
        return itCenopeRelaConfTiposApues;
    }

    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query;
        query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_CONF_TIPOS_APU ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always returns one row, even when nothing matches, so the result of next is not
        // checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * SUM over no matching rows is SQL NULL, which getDouble reads as 0.0, so an empty match and a
     * real zero both return 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query;
        query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_CONF_TIPOS_APU ";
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
     * Runs the named aggregate (MAX or MIN from the public wrappers) over one column. A BigDecimal
     * result becomes a Double, so 12.50 returns 12.5, and a Timestamp becomes a java.sql.Date with
     * the same milliseconds. Other types pass through unchanged, and an SQL NULL result returns
     * null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query;
        query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_CONF_TIPOS_APU ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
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
     * With no matching rows MAX yields SQL NULL, so this returns null.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENOPE_SEQ_RELA_CONF_TIPOS_APU sequence from the default
     * generator and stores it as the key, marking it modified so insert writes it.
     */
    public void newId(Connection _connection) throws SQLException {

        setIdConfTiposApu(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_CONF_TIPOS_APU", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from Pool for the sequence call and hands it back in finally, even when
     * the call throws.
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
     * Wraps an open ResultSet and reads one row ahead, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        /**
         * True while rs is on a row that has not yet been returned.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            // Moves to the first row when constructed, so an empty result makes hasNext false at
            // once.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the current row into a new instance before moving on, so each call returns the
         * next row in order; once the rows run out it throws NoSuchElementException.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeRelaConfTiposApu myCenopeRelaConfTiposApu = new CenopeRelaConfTiposApu();
                myCenopeRelaConfTiposApu.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaConfTiposApu;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws SQLException {
            // The Statement is fetched before the result set is closed, then closed as well,
            // because searchIterator leaves both open.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
