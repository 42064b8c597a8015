/*
 * Maps rows of table CENOPE_PTCC_FIRMAS_TIPO_USU to objects. Each instance holds one row's seven
 * columns, and each column has a value, a null flag and a modified flag. Setters mark columns as
 * modified, insert and update build their SQL only from the modified ones, and loadResultSet,
 * insert and update clear the flags afterwards. OPTIMIST_LOCK works as a version counter: insert
 * writes 1, update writes the next value and matches the old one in its WHERE clause, and delete
 * also matches it. Static methods run searches, counts, sums, MIN and MAX with caller-supplied
 * WHERE and ORDER BY text, and newId draws the key from a named sequence.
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

/**
 * An instance is either built empty, with every column null and unmodified, or filled from a query
 * through loadResultSet. Its flags then decide what the next insert or update sends.
 */
public class CenopePtccFirmasTipoUsu {
    /**
     * insertAll binds its placeholders in exactly this column order, so any change to the column
     * list must be matched in that method's binding sequence.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_FIRMAS_TIPO_USU(ID_FIRMAS_TIPO_USU,CREATE_DATE,UPDATE_DATE,UPDATE_PROGRAM,UPDATE_USER,DESCRIPCION,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Both the key and the lock value held by the object must match, so a row whose OPTIMIST_LOCK
     * has changed since it was read is not deleted.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_FIRMAS_TIPO_USU WHERE ID_FIRMAS_TIPO_USU=? AND OPTIMIST_LOCK=?";
    /**
     * Selects every column, because loadResultSet reads all seven columns by name.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_USU WHERE ID_FIRMAS_TIPO_USU=?";


    /**
     * Every column follows this pattern: the value, a Null flag that starts true, and a Modified
     * flag that starts false. Insert and update check the Null flag before the value, so a
     * primitive 0 with the flag set is sent as SQL NULL.
     */
    private long idFirmasTipoUsu;
    private boolean idFirmasTipoUsuNull = true;
    private boolean idFirmasTipoUsuModified = false;

    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;

    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;

    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    /**
     * Version counter used for optimistic locking. It is set to 1 by insert, advanced by update,
     * and read from the row by loadResultSet.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;


    // idFirmasTipoUsu access methods 
    public long getIdFirmasTipoUsu() {
        return idFirmasTipoUsu;
    }

    /**
     * Marks the key as both modified and non-null, so the next insert or update includes it.
     */
    public void setIdFirmasTipoUsu(long _idFirmasTipoUsu) {
        this.idFirmasTipoUsu = _idFirmasTipoUsu;
        this.idFirmasTipoUsuModified = true;
        this.idFirmasTipoUsuNull = false;
    }

    /**
     * The 0 stored here is only a placeholder. The Null flag makes insert and update bind SQL NULL
     * instead.
     */
    public void setNullIdFirmasTipoUsu() {
        this.idFirmasTipoUsu = 0L;
        this.idFirmasTipoUsuModified = true;
        this.idFirmasTipoUsuNull = true;
    }

    /**
     * Adds up the key column over the rows selected by _where, through sumByCriteria.
     */
    public static double sumIdFirmasTipoUsu(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_FIRMAS_TIPO_USU");
    }

    public boolean isNullIdFirmasTipoUsu() {
        return this.idFirmasTipoUsuNull;
    }

    // createDate access methods 
    public Date getCreateDate() {
        return this.createDate;
    }

    /**
     * Stores whatever SQLLanguageHelper.simpleDateWithoutTime returns for the argument. The Null
     * flag follows that stored result, so a null argument marks the column null.
     */
    public void setCreateDate(Date _createDate) {
        this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }

    /**
     * Stores the argument unchanged, without passing it through the helper. copy uses this setter,
     * so a copied date is not converted a second time.
     */
    public void setCreateDateExtended(Date _createDate) {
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

    // updateDate access methods 
    public Date getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = (this.updateDate == null);
    }

    public void setUpdateDateExtended(Date _updateDate) {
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

    // updateProgram access methods 
    public String getUpdateProgram() {
        // Both a Java null and the literal text "null" come back as an empty string. Callers need
        // isNullUpdateProgram to tell a missing value from an empty one.
        if (this.updateProgram == null) {
            return "";
        } else if (this.updateProgram.equals("null")) {
            return "";
        } else {
            return this.updateProgram;
        }
    }

    /**
     * Only a Java null marks the column null. The text "null" is stored and sent to the database
     * as an ordinary string.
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

    // updateUser access methods 
    public String getUpdateUser() {
        // As with updateProgram, a null value and the text "null" both read as an empty string.
        if (this.updateUser == null) {
            return "";
        } else if (this.updateUser.equals("null")) {
            return "";
        } else {
            return this.updateUser;
        }
    }

    /**
     * A null argument sets the Null flag. Any other string, including an empty one, is written as
     * given.
     */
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

    // optimistLock access methods 
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * update puts this value in its WHERE clause and delete matches it too. Setting it by hand
     * therefore makes the next update or delete match a different row version.
     */
    public void setOptimistLock(long _optimistLock) {
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }

    /**
     * Leaves 0 in the field. update would still use that 0, not SQL NULL, in its lock condition.
     */
    public void setNullOptimistLock() {
        this.optimistLock = 0L;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }

    /**
     * Adds up OPTIMIST_LOCK over the rows selected by _where.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    // descripcion access methods 
    public String getDescripcion() {
        // A null value and the text "null" both read as an empty string, so use isNullDescripcion
        // to detect a real NULL.
        if (this.descripcion == null) {
            return "";
        } else if (this.descripcion.equals("null")) {
            return "";
        } else {
            return this.descripcion;
        }
    }

    /**
     * Marks the column modified. It counts as null only when the argument itself is null.
     */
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
     * Builds the copy through setters, so every column of the new object is marked modified
     * whatever the source's flags were, and an insert of the copy writes all columns. Strings are
     * read through the getters, so a stored "null" text becomes "" in the copy. Dates go through
     * the Extended setters, so they are not passed through the date helper again.
     */
    public CenopePtccFirmasTipoUsu copy() {
        CenopePtccFirmasTipoUsu newObj = new CenopePtccFirmasTipoUsu();

        if (this.idFirmasTipoUsuNull) {
            newObj.setNullIdFirmasTipoUsu();
        } else {
            newObj.setIdFirmasTipoUsu(this.getIdFirmasTipoUsu());
        }
        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (this.descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(this.getDescripcion());
        }

        return newObj;
    }

    /**
     * Called after a successful insert, insertAll or update, and at the end of loadResultSet. A
     * later update then sends only the columns changed since that point.
     */
    protected void resetModifiedFlags() {
        this.idFirmasTipoUsuModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.optimistLockModified = false;
        this.descripcionModified = false;
    }

    /**
     * Used by delete. It marks every column so that inserting the deleted object again writes all
     * of its values.
     */
    protected void setModifiedFlags() {
        this.idFirmasTipoUsuModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.optimistLockModified = true;
        this.descripcionModified = true;
    }

    /**
     * Builds the column list and the placeholder list in the same fixed order, using only the
     * modified columns, then binds values in that order with iIndex. cFirstTime is a space before
     * the first entry and a comma after it. For example, with only createDate and descripcion set,
     * the SQL becomes INSERT INTO CENOPE_PTCC_FIRMAS_TIPO_USU(
     * "CREATE_DATE","DESCRIPCION","OPTIMIST_LOCK") VALUES ( ?,?,?), bound to the date, the
     * description and 1. Unmodified columns are left out of the statement entirely.
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(110);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';

        /* Create fields */
        if (this.idFirmasTipoUsuModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_FIRMAS_TIPO_USU");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (this.descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        /* Optimistic lock field */
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // The sum is only an initial capacity. The buffer grows if the sentence turns out longer.
        StringBuffer strSentence = new StringBuffer(51 +
            strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_FIRMAS_TIPO_USU(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex = 1;

        // The binding below must use exactly the same conditions and order as the column loop
        // above. Otherwise values land in the wrong placeholders.
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            /* Create fields */
            if (this.idFirmasTipoUsuModified) {
                if (this.idFirmasTipoUsuNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idFirmasTipoUsu);
                }
                iIndex++;
            }
            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    // The Date is bound as a Timestamp built from its milliseconds, so whatever
                    // time part the stored value carries is sent along with it.
                    ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                }
                iIndex++;
            }
            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                }
                iIndex++;
            }
            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }
                iIndex++;
            }
            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }
                iIndex++;
            }
            if (this.descripcionModified) {
                if (this.descripcionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.descripcion);
                }
                iIndex++;
            }

            /* Optimistic lock field */
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // Reached only when the statement succeeded. Failures leave the object's flags untouched
        // and surface as SQLException.
        this.resetModifiedFlags();

        return true;
    }

    /**
     * Writes all seven columns through the fixed SQL_INSERT_ALL, ignoring the modified flags. Each
     * column's Null flag alone decides between NULL and its value, and the lock is again forced to
     * 1.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            /* Create fields */
            if (this.idFirmasTipoUsuNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idFirmasTipoUsu);
            }
            iIndex++;
            if (this.createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }
            iIndex++;
            if (this.updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }
            iIndex++;
            if (this.updateProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }
            iIndex++;
            if (this.updateUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }
            iIndex++;
            if (this.descripcionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.descripcion);
            }
            iIndex++;

            /* Optimistic lock field */
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        this.resetModifiedFlags();

        return true;
    }

    /**
     * Builds SET from the modified columns plus OPTIMIST_LOCK, and a WHERE clause on the key and
     * the lock value currently held. For example, with lock 5 and only descripcion changed, the
     * statement is SET DESCRIPCION=?,OPTIMIST_LOCK=? WHERE ID_FIRMAS_TIPO_USU=? AND
     * OPTIMIST_LOCK=?, bound to the description, 6, the id and 5.
     */
    public boolean update(Connection _connection) throws SQLException, 
                                                         GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(124);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the lock value to write. It is only copied into the object after the database
        // accepts the update.
        long lNextOptimistLock = 1;

        /* Create the SET sentence */
        if (this.idFirmasTipoUsuModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_FIRMAS_TIPO_USU");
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
        if (this.descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        /* The optimistic lock field will always be modified */
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // When nothing was modified, the method returns true without touching the database, the
        // lock or the flags.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(86 + strSet.length());
            strSentence.append("UPDATE CENOPE_PTCC_FIRMAS_TIPO_USU SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_FIRMAS_TIPO_USU=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                /* Set fields */
                if (this.idFirmasTipoUsuModified) {
                    if (this.idFirmasTipoUsuNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idFirmasTipoUsu);
                    }
                    iIndex++;
                }
                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    }
                    iIndex++;
                }
                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    }
                    iIndex++;
                }
                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++;
                }
                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++;
                }
                if (this.descripcionModified) {
                    if (this.descripcionNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.descripcion);
                    }
                    iIndex++;
                }

                /* Optimistic lock field */
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                /* Set key conditions */
                psUpdate.setLong(iIndex, this.idFirmasTipoUsu);
                iIndex++;

                /* Set optimistic lock condition */
                psUpdate.setLong(iIndex, this.optimistLock);

                // Zero affected rows means no row has this key with this lock value, because it
                // was deleted or its lock changed. This is reported as
                // GcgcCorruptedRegisterException rather than ignored.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_TIPO_USU");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // The new lock and the flag reset happen only after a successful update. After an
            // exception the object keeps its old lock and pending changes.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Removes the row only if both the key and the lock held by this object match. Zero deleted
     * rows raises GcgcCorruptedRegisterException with the same message as update.
     */
    public boolean delete(Connection _connection) throws SQLException, 
                                                         GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idFirmasTipoUsu);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_FIRMAS_TIPO_USU");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        // The object keeps the deleted row's values, and all columns are marked modified so a
        // later insert would write every one of them.
        this.setModifiedFlags();

        return true;
    }

    /**
     * Returns a loaded object for the given key, or null when no row matches. Only the first row
     * returned is used.
     */
    public static CenopePtccFirmasTipoUsu read(Connection _connection, 
                                               long _idFirmasTipoUsu) throws SQLException {
        CenopePtccFirmasTipoUsu refCenopePtccFirmasTipoUsu = new CenopePtccFirmasTipoUsu();
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idFirmasTipoUsu);
        iIndex++;

        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePtccFirmasTipoUsu.loadResultSet(rs);
        } else {
            refCenopePtccFirmasTipoUsu = null;
        }

        // Closing the statement also closes its result set, as JDBC requires.
        ps.close();

        return refCenopePtccFirmasTipoUsu;
    }

    /**
     * Reads the current row of _rs by column name. Each wasNull call follows the getter it refers
     * to, which sets the Null flags, including 0 for a NULL numeric column. Flags are then cleared
     * so the loaded object counts as unchanged.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idFirmasTipoUsu = _rs.getLong("ID_FIRMAS_TIPO_USU");
        this.idFirmasTipoUsuNull = _rs.wasNull();
        // getDate is called twice when the value is present. wasNull then reports on the second
        // call, and on the first call when the column is NULL, so the flag is correct either way.
        // The result is rewrapped as a new java.sql.Date from its milliseconds.
        if (_rs.getDate("CREATE_DATE")!=null) {
        this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        }else{
                    this.createDate = null;
                }
        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE")!=null) {
        this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        }else{
                    this.updateDate = null;
                }
        this.updateDateNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.descripcion = _rs.getString("DESCRIPCION");
        this.descripcionNull = _rs.wasNull();

        this.resetModifiedFlags();
    }

    /**
     * Puts _where and _sort into the SQL as given, so quoting literals is the caller's job. A null
     * or blank value skips its clause. For example, _where "DESCRIPCION LIKE 'A%'" and _sort
     * "ID_FIRMAS_TIPO_USU" give SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_USU WHERE DESCRIPCION LIKE
     * 'A%'  ORDER BY ID_FIRMAS_TIPO_USU. Every row is loaded into the returned Vector, which is
     * empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, 
                                String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_USU ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePtccFirmasTipoUsues = new Vector();

        while (ls_rs.next()) {
            CenopePtccFirmasTipoUsu myCenopePtccFirmasTipoUsu = new CenopePtccFirmasTipoUsu();
            myCenopePtccFirmasTipoUsu.loadResultSet(ls_rs);
            myCenopePtccFirmasTipoUsues.addElement(myCenopePtccFirmasTipoUsu);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePtccFirmasTipoUsues;
    }

    /**
     * Builds the same query as search but leaves the statement and result set open inside the
     * returned iterator. The caller must call close on the iterator to release them.
     */
    public static ISQLIterator searchIterator(Connection _connection, 
                                              String _where, 
                                              String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PTCC_FIRMAS_TIPO_USU ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePtccFirmasTipoUsues = new SQLIterator(ls_rs);
        return itCenopePtccFirmasTipoUsues;
    }

    /**
     * COUNT(*) always yields exactly one row, so next() is called without checking its result.
     */
    public static long countByCriteria(Connection _connection, 
                                       String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_FIRMAS_TIPO_USU ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Over no matching rows, or only NULL values, SUM returns SQL NULL, which getDouble reads as
     * 0.0. The result therefore cannot tell an empty match from a real total of zero.
     */
    private static double sumByCriteria(Connection _connection, String _where, 
                                        String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_FIRMAS_TIPO_USU ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Places _function and _columnName straight into the SELECT. A BigDecimal result becomes a
     * Double and a Timestamp becomes a java.sql.Date with the same milliseconds; other types are
     * returned as the driver supplies them. The result is null when there is no row or the value
     * is NULL.
     */
    private static Object functionByCriteria(Connection _connection, 
                                             String _where, String _columnName, 
                                             String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_PTCC_FIRMAS_TIPO_USU ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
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

    public static Object maxByCriteria(Connection _connection, String _where, 
                                       String _columnName) throws SQLException {
        // Returns the largest value of _columnName among the rows selected by _where, converted as
        // described in functionByCriteria.
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, 
                                       String _columnName) throws SQLException {
        // Returns the smallest value of _columnName among the rows selected by _where, converted
        // in the same way.
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    public void newId(Connection _connection) throws SQLException {
        // Sets the key through setIdFirmasTipoUsu to the value the default generator returns for
        // sequence CENOPE_SEQ_PTCC_FIRMAS_TIP_USU, so the key is marked modified for the next
        // insert.
        this.setIdFirmasTipoUsu(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_FIRMAS_TIP_USU",
                                                                                                         getClass().getName(),
                                                                                                         _connection));
    }

    /**
     * Borrows a connection from Pool for the generator. It is returned through freeConnection in
     * the finally block even if generation throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * A look-ahead iterator in which ne records whether the result set is positioned on a row that
     * has not yet been returned.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            // The first row is fetched here, so an empty result makes hasNext false straight away.
            this.ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row into a new object and then advances, so ne always describes the
         * row for the next call. It throws NoSuchElementException once the rows are used up.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopePtccFirmasTipoUsu myCenopePtccFirmasTipoUsu = new CenopePtccFirmasTipoUsu();
                myCenopePtccFirmasTipoUsu.loadResultSet(rs);
                this.ne = rs.next();
                return myCenopePtccFirmasTipoUsu;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            // The statement is obtained before the result set is closed, and then both are closed.
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
