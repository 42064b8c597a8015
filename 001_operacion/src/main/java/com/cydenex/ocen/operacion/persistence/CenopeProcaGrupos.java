/*
 * Maps one row of table CENOPE_PROCA_GRUPOS onto a Java object and runs JDBC statements for it.
 * Each column is held as a value plus a Null flag and a Modified flag. Setters raise the Modified
 * flag, while loading a row or a successful write clears it. insert and update build their column
 * lists only from modified columns and bind parameters in that same order. OPTIMIST_LOCK is a
 * version counter: inserts write 1, update advances it from 1 to 99 and then wraps, and update and
 * delete match on the current value, throwing GcgcCorruptedRegisterException when no row matches.
 * Static methods read one row by key, list or iterate rows using caller-supplied WHERE and ORDER
 * BY text, compute counts, sums, minima and maxima, and newId draws a key from a sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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

/**
 * Instances hold no connection. Every database method takes a Connection argument, except the
 * no-argument newId, which borrows one from Pool.
 */
public class CenopeProcaGrupos {
    /**
     * Same statement text that insertAll prepares: ten placeholders in table column order, with
     * OPTIMIST_LOCK last.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROCA_GRUPOS(ID_PROCA_GRUPOS,ID_PROCA_CJTO_GRUPOS,ID_SECUENCIAL_ELEMENTOS,DES_NOTA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,DES_NOTA_MIX_CMB,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_GRUPOS WHERE ID_PROCA_GRUPOS=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_GRUPOS WHERE ID_PROCA_GRUPOS=?";
    /**
     * Each column is a triple. The value, then a Null flag that chooses SQL NULL over the value
     * when binding, then a Modified flag that decides whether insert and update include the column
     * at all. Null flags start true and Modified flags start false, so a fresh object reports
     * every column as null and unchanged.
     */
    private long idProcaGrupos;
    private boolean idProcaGruposNull = true;
    private boolean idProcaGruposModified = false;
    private long idProcaCjtoGrupos;
    private boolean idProcaCjtoGruposNull = true;
    private boolean idProcaCjtoGruposModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    /**
     * String columns take their Null flag from the argument passed to the setter. The long setters
     * always clear it, so only setNull marks a numeric column null.
     */
    private String desNota;
    private boolean desNotaNull = true;
    private boolean desNotaModified = false;
    /**
     * Dates are java.sql.Date values but are bound as Timestamp built from their milliseconds, so
     * any time part held in the object reaches the database.
     */
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private Date updateDate;
    private boolean updateDateNull = true;
    private boolean updateDateModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    /**
     * Version counter for optimistic locking. insert and insertAll set it to 1, update advances
     * it, and update and delete match rows on it.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private String desNotaMixCmb;
    private boolean desNotaMixCmbNull = true;
    private boolean desNotaMixCmbModified = false;

    public CenopeProcaGrupos() {
    }

    public long getIdProcaGrupos() {
        return this.idProcaGrupos;
    }

    /**
     * Clears the Null flag and marks the key modified, so insert and update bind this value rather
     * than SQL NULL.
     */
    public void setIdProcaGrupos(long _idProcaGrupos) {
        this.idProcaGrupos = _idProcaGrupos;
        this.idProcaGruposModified = true;
        this.idProcaGruposNull = false;
    }

    /**
     * Also zeroes the value, so getIdProcaGrupos returns 0 for a null key. Callers must use
     * isNullIdProcaGrupos to tell a null from a real 0.
     */
    public void setNullIdProcaGrupos() {
        this.idProcaGrupos = 0L;
        this.idProcaGruposModified = true;
        this.idProcaGruposNull = true;
    }

    /**
     * Sums the column over rows matching the WHERE text by delegating to sumByCriteria. When no
     * rows match, the SQL result is NULL, which comes back as 0.
     */
    public static double sumIdProcaGrupos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PROCA_GRUPOS");
    }

    public boolean isNullIdProcaGrupos() {
        return this.idProcaGruposNull;
    }

    public long getIdProcaCjtoGrupos() {
        return this.idProcaCjtoGrupos;
    }

    public void setIdProcaCjtoGrupos(long _idProcaCjtoGrupos) {
        this.idProcaCjtoGrupos = _idProcaCjtoGrupos;
        this.idProcaCjtoGruposModified = true;
        this.idProcaCjtoGruposNull = false;
    }

    public void setNullIdProcaCjtoGrupos() {
        this.idProcaCjtoGrupos = 0L;
        this.idProcaCjtoGruposModified = true;
        this.idProcaCjtoGruposNull = true;
    }

    public static double sumIdProcaCjtoGrupos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PROCA_CJTO_GRUPOS");
    }

    public boolean isNullIdProcaCjtoGrupos() {
        return this.idProcaCjtoGruposNull;
    }

    public long getIdSecuencialElementos() {
        return this.idSecuencialElementos;
    }

    public void setIdSecuencialElementos(long _idSecuencialElementos) {
        this.idSecuencialElementos = _idSecuencialElementos;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = false;
    }

    public void setNullIdSecuencialElementos() {
        this.idSecuencialElementos = 0L;
        this.idSecuencialElementosModified = true;
        this.idSecuencialElementosNull = true;
    }

    public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
    }

    public boolean isNullIdSecuencialElementos() {
        return this.idSecuencialElementosNull;
    }

    public String getDesNota() {
        // Maps both a Java null and the literal text "null" to an empty string, so this getter
        // cannot tell a null column from an empty one. isNullDesNota reports the stored null
        // state.
        return this.desNota == null ? "" : (this.desNota.equals("null") ? "" : this.desNota);
    }

    /**
     * Passing null has the same effect as setNullDesNota: the column is then bound as SQL NULL.
     */
    public void setDesNota(String _desNota) {
        this.desNota = _desNota;
        this.desNotaModified = true;
        this.desNotaNull = this.desNota == null;
    }

    public void setNullDesNota() {
        this.desNota = null;
        this.desNotaModified = true;
        this.desNotaNull = true;
    }

    public boolean isNullDesNota() {
        return this.desNotaNull;
    }

    /**
     * Returns the held Date object itself, so changing it through the returned reference changes
     * this object without raising the Modified flag.
     */
    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = this.createDate == null;
    }

    /**
     * Same effect as setCreateDate. Unlike the update-date pair, neither create-date setter
     * transforms the value.
     */
    public void setCreateDateExtended(Date _createDate) {
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = this.createDate == null;
    }

    public void setNullCreateDate() {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }

    public boolean isNullCreateDate() {
        return this.createDateNull;
    }

    public Date getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Passes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it. The Null
     * flag follows that helper's result, not the raw argument.
     */
    public void setUpdateDate(Date _updateDate) {
        this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
    }

    /**
     * Stores the value exactly as given, bypassing the helper used by setUpdateDate. copy relies
     * on this to carry the source value over unchanged.
     */
    public void setUpdateDateExtended(Date _updateDate) {
        this.updateDate = _updateDate;
        this.updateDateModified = true;
        this.updateDateNull = this.updateDate == null;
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
     * Same empty-string mapping as getDesNota: null and the text "null" both read as "".
     */
    public String getUpdateUser() {
        return this.updateUser == null ? "" : (this.updateUser.equals("null") ? "" : this.updateUser);
    }

    public void setUpdateUser(String _updateUser) {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = this.updateUser == null;
    }

    public void setNullUpdateUser() {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }

    public boolean isNullUpdateUser() {
        return this.updateUserNull;
    }

    public String getUpdateProgram() {
        return this.updateProgram == null ? "" : (this.updateProgram.equals("null") ? "" : this.updateProgram);
    }

    public void setUpdateProgram(String _updateProgram) {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        this.updateProgramNull = this.updateProgram == null;
    }

    public void setNullUpdateProgram() {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }

    public boolean isNullUpdateProgram() {
        return this.updateProgramNull;
    }

    public long getOptimistLock() {
        return this.optimistLock;
    }

    /**
     * Marks the lock modified, but insert, insertAll and update never test that flag. Inserts
     * always write 1 and update always writes the next counter value.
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

    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return this.optimistLockNull;
    }

    /**
     * Same empty-string mapping as the other string getters. Use isNullDesNotaMixCmb to detect a
     * stored null.
     */
    public String getDesNotaMixCmb() {
        return this.desNotaMixCmb == null ? "" : (this.desNotaMixCmb.equals("null") ? "" : this.desNotaMixCmb);
    }

    public void setDesNotaMixCmb(String _desNotaMixCmb) {
        this.desNotaMixCmb = _desNotaMixCmb;
        this.desNotaMixCmbModified = true;
        this.desNotaMixCmbNull = this.desNotaMixCmb == null;
    }

    public void setNullDesNotaMixCmb() {
        this.desNotaMixCmb = null;
        this.desNotaMixCmbModified = true;
        this.desNotaMixCmbNull = true;
    }

    public boolean isNullDesNotaMixCmb() {
        return this.desNotaMixCmbNull;
    }

    /**
     * Returns a new object with the same values and null states. Every field goes through a setter
     * or setNull, so all Modified flags of the copy are true. Inserting the copy therefore writes
     * every column and keeps the copied create date instead of stamping a new one.
     */
    public CenopeProcaGrupos copy() {
        CenopeProcaGrupos newObj = new CenopeProcaGrupos();
        if (this.idProcaGruposNull) {
            newObj.setNullIdProcaGrupos();
        } else {
            newObj.setIdProcaGrupos(this.getIdProcaGrupos());
        }

        if (this.idProcaCjtoGruposNull) {
            newObj.setNullIdProcaCjtoGrupos();
        } else {
            newObj.setIdProcaCjtoGrupos(this.getIdProcaCjtoGrupos());
        }

        if (this.idSecuencialElementosNull) {
            newObj.setNullIdSecuencialElementos();
        } else {
            newObj.setIdSecuencialElementos(this.getIdSecuencialElementos());
        }

        if (this.desNotaNull) {
            newObj.setNullDesNota();
        } else {
            // Reads through getDesNota, so a stored text "null" becomes an empty string in the
            // copy. The same holds for the string columns copied below.
            newObj.setDesNota(this.getDesNota());
        }

        if (this.createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDate(this.getCreateDate());
        }

        if (this.updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            // Uses the Extended setter so the copied update date skips the helper applied by
            // setUpdateDate.
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }

        if (this.updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }

        if (this.updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }

        if (this.optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }

        if (this.desNotaMixCmbNull) {
            newObj.setNullDesNotaMixCmb();
        } else {
            newObj.setDesNotaMixCmb(this.getDesNotaMixCmb());
        }

        return newObj;
    }

    /**
     * Called after a successful load, insert, insertAll or update, so later writes send only the
     * columns changed since then.
     */
    protected void resetModifiedFlags() {
        this.idProcaGruposModified = false;
        this.idProcaCjtoGruposModified = false;
        this.idSecuencialElementosModified = false;
        this.desNotaModified = false;
        this.createDateModified = false;
        this.updateDateModified = false;
        this.updateUserModified = false;
        this.updateProgramModified = false;
        this.optimistLockModified = false;
        this.desNotaMixCmbModified = false;
    }

    /**
     * Called after delete, so an object inserted again writes every column rather than none.
     */
    protected void setModifiedFlags() {
        this.idProcaGruposModified = true;
        this.idProcaCjtoGruposModified = true;
        this.idSecuencialElementosModified = true;
        this.desNotaModified = true;
        this.createDateModified = true;
        this.updateDateModified = true;
        this.updateUserModified = true;
        this.updateProgramModified = true;
        this.optimistLockModified = true;
        this.desNotaMixCmbModified = true;
    }

    /**
     * Inserts only the columns whose Modified flag is set, plus CREATE_DATE and OPTIMIST_LOCK, and
     * returns true. On an SQLException the Modified flags are not reset. Example: after
     * setIdProcaGrupos and setDesNota on a fresh object the text is INSERT INTO
     * CENOPE_PROCA_GRUPOS( "ID_PROCA_GRUPOS","DES_NOTA","CREATE_DATE","OPTIMIST_LOCK") VALUES (
     * ?,?,?,?).
     */
    public boolean insert(Connection _connection) throws SQLException {
        StringBuffer strColumns = new StringBuffer(172);
        StringBuffer strValues = new StringBuffer(30);
        // Separator written before each column and placeholder: a space the first time, a comma
        // afterwards. This keeps a comma from leading either list.
        char cFirstTime = ' ';
        // Stamps the current time as the create date unless the caller set or nulled it.
        // CREATE_DATE is therefore always part of the statement.
        if (!this.createDateModified) {
            this.setCreateDate(new Date(System.currentTimeMillis()));
        }

        if (this.idProcaGruposModified) {
            strColumns.append(cFirstTime);
            // Column names are written as double-quoted identifiers, which the database matches
            // exactly as spelled, including upper case.
            strColumns.append('"');
            strColumns.append("ID_PROCA_GRUPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idProcaCjtoGruposModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PROCA_CJTO_GRUPOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (this.desNotaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_NOTA");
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

        if (this.updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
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

        if (this.desNotaMixCmbModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_NOTA_MIX_CMB");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally and last, so its placeholder is always the
        // final one.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // 43 is the length of the fixed text around the two lists: 32 for the opening up to the
        // parenthesis, 10 for ") VALUES (" and 1 for the closing parenthesis. It only sizes the
        // buffer.
        StringBuffer strSentence = new StringBuffer(43 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PROCA_GRUPOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // The parameter index advances only for bound columns. The blocks below must test the
        // Modified flags in exactly the order the column list was built, or values land in the
        // wrong columns.
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (this.idProcaGruposModified) {
                if (this.idProcaGruposNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idProcaGrupos);
                }

                ++iIndex;
            }

            if (this.idProcaCjtoGruposModified) {
                if (this.idProcaCjtoGruposNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idProcaCjtoGrupos);
                }

                ++iIndex;
            }

            if (this.idSecuencialElementosModified) {
                if (this.idSecuencialElementosNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, this.idSecuencialElementos);
                }

                ++iIndex;
            }

            if (this.desNotaModified) {
                if (this.desNotaNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desNota);
                }

                ++iIndex;
            }

            if (this.createDateModified) {
                if (this.createDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    // A non-null create date is bound as a Timestamp from its milliseconds, while
                    // a null one is bound with type DATE.
                    ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                }

                ++iIndex;
            }

            if (this.updateDateModified) {
                if (this.updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                }

                ++iIndex;
            }

            if (this.updateUserModified) {
                if (this.updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateUser);
                }

                ++iIndex;
            }

            if (this.updateProgramModified) {
                if (this.updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.updateProgram);
                }

                ++iIndex;
            }

            if (this.desNotaMixCmbModified) {
                if (this.desNotaMixCmbNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, this.desNotaMixCmb);
                }

                ++iIndex;
            }

            // The new row always starts at lock 1, whatever the object held. The object is set to
            // match before execution, so a following update matches on 1.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        // Reached only after executeUpdate returned without exception.
        this.resetModifiedFlags();
        return true;
    }

    /**
     * Writes all ten columns regardless of Modified flags, binding SQL NULL wherever a Null flag
     * is set. Unlike insert it does not stamp CREATE_DATE, so a create date that was never set is
     * stored as NULL.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement("INSERT INTO CENOPE_PROCA_GRUPOS(ID_PROCA_GRUPOS,ID_PROCA_CJTO_GRUPOS,ID_SECUENCIAL_ELEMENTOS,DES_NOTA,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,DES_NOTA_MIX_CMB,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)");
            // Binding order follows the fixed column list in the statement text, from
            // ID_PROCA_GRUPOS through DES_NOTA_MIX_CMB and then OPTIMIST_LOCK.
            if (this.idProcaGruposNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idProcaGrupos);
            }

            ++iIndex;
            if (this.idProcaCjtoGruposNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idProcaCjtoGrupos);
            }

            ++iIndex;
            if (this.idSecuencialElementosNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, this.idSecuencialElementos);
            }

            ++iIndex;
            if (this.desNotaNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desNota);
            }

            ++iIndex;
            if (this.createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
            }

            ++iIndex;
            if (this.updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
            }

            ++iIndex;
            if (this.updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateUser);
            }

            ++iIndex;
            if (this.updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.updateProgram);
            }

            ++iIndex;
            if (this.desNotaMixCmbNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, this.desNotaMixCmb);
            }

            ++iIndex;
            // As in insert, the lock is written as 1 and mirrored into the object before
            // execution.
            ps.setLong(iIndex, 1L);
            this.setOptimistLock(1L);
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
     * Writes only the modified columns, matching the row by key and current lock, and returns
     * true. If no data column is modified, nothing is sent and the lock and flags stay untouched.
     * A change to OPTIMIST_LOCK alone does not count, because its Modified flag is never tested
     * here.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(192);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Next counter value. It is computed inside the try block and only written back to the
        // object after the row was updated.
        long lNextOptimistLock = 1L;
        if (this.idProcaGruposModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PROCA_GRUPOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idProcaCjtoGruposModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PROCA_CJTO_GRUPOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.idSecuencialElementosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_SECUENCIAL_ELEMENTOS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (this.desNotaModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_NOTA");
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

        if (this.updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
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

        if (this.desNotaMixCmbModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_NOTA_MIX_CMB");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // OPTIMIST_LOCK=? always closes the SET list. When no other column was added, the
        // separator is still a space, but hasColumnToUpdate is then false and the statement is
        // never built.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            // 75 is the length of the fixed text: 31 for "UPDATE CENOPE_PROCA_GRUPOS SET " and 44
            // for the WHERE clause. It only sizes the buffer.
            StringBuffer strSentence = new StringBuffer(75 + strSet.length());
            strSentence.append("UPDATE CENOPE_PROCA_GRUPOS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PROCA_GRUPOS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;

            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idProcaGruposModified) {
                    if (this.idProcaGruposNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idProcaGrupos);
                    }

                    ++iIndex;
                }

                if (this.idProcaCjtoGruposModified) {
                    if (this.idProcaCjtoGruposNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idProcaCjtoGrupos);
                    }

                    ++iIndex;
                }

                if (this.idSecuencialElementosModified) {
                    if (this.idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idSecuencialElementos);
                    }

                    ++iIndex;
                }

                if (this.desNotaModified) {
                    if (this.desNotaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desNota);
                    }

                    ++iIndex;
                }

                if (this.createDateModified) {
                    if (this.createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
                    }

                    ++iIndex;
                }

                if (this.updateDateModified) {
                    if (this.updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
                    }

                    ++iIndex;
                }

                if (this.updateUserModified) {
                    if (this.updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }

                    ++iIndex;
                }

                if (this.updateProgramModified) {
                    if (this.updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }

                    ++iIndex;
                }

                if (this.desNotaMixCmbModified) {
                    if (this.desNotaMixCmbNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desNotaMixCmb);
                    }

                    ++iIndex;
                }

                // The counter cycles through 1 to 99: a lock of 5 writes 6, and a lock of 99 wraps
                // to 1. The WHERE clause binds the old value, so a row changed elsewhere since it
                // was read no longer matches.
                if (this.optimistLock < 99L) {
                    lNextOptimistLock = this.optimistLock + 1L;
                } else {
                    lNextOptimistLock = 1L;
                }

                psUpdate.setLong(iIndex, lNextOptimistLock);
                ++iIndex;
                // The key comes from the current field. If setIdProcaGrupos was called since the
                // read, the statement looks for the row under the new id.
                psUpdate.setLong(iIndex, this.idProcaGrupos);
                ++iIndex;
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero rows means either no row has this key or its lock no longer matches. The
                // exception skips the lines below, so the in-memory lock and Modified flags keep
                // their pre-call values.
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_GRUPOS");
                }
            } finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }

            }

            // The object now carries the lock value stored in the row, ready for the next update
            // or delete.
            this.setOptimistLock(lNextOptimistLock);
            this.resetModifiedFlags();
        }

        return true;
    }

    /**
     * Deletes by key and current lock and returns true. Throws GcgcCorruptedRegisterException when
     * no row matched, so an object whose lock is out of date removes nothing.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement("DELETE FROM CENOPE_PROCA_GRUPOS WHERE ID_PROCA_GRUPOS=? AND OPTIMIST_LOCK=?");
            ps.setLong(iIndex, this.idProcaGrupos);
            ++iIndex;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_GRUPOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }

        }

        // The object keeps its values, and every Modified flag is raised so that a later insert
        // recreates the full row.
        this.setModifiedFlags();
        return true;
    }

    /**
     * Returns the row with the given key, loaded into a new object with cleared Modified flags, or
     * null when no row has that key.
     */
    public static CenopeProcaGrupos read(Connection _connection, long _idProcaGrupos) throws SQLException {
        CenopeProcaGrupos refCenopeProcaGrupos = new CenopeProcaGrupos();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement("SELECT * FROM CENOPE_PROCA_GRUPOS WHERE ID_PROCA_GRUPOS=?");
        ps.setLong(iIndex, _idProcaGrupos);
        ++iIndex;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeProcaGrupos.loadResultSet(rs);
        } else {
            refCenopeProcaGrupos = null;
        }

        ps.close();
        return refCenopeProcaGrupos;
    }

    /**
     * Copies every column by name and records each null state with wasNull directly after the
     * matching getter. Each getter must stay immediately before its wasNull check. Ends by
     * clearing the Modified flags, so the loaded object counts as unchanged.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        this.idProcaGrupos = _rs.getLong("ID_PROCA_GRUPOS");
        this.idProcaGruposNull = _rs.wasNull();
        this.idProcaCjtoGrupos = _rs.getLong("ID_PROCA_CJTO_GRUPOS");
        this.idProcaCjtoGruposNull = _rs.wasNull();
        this.idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        this.idSecuencialElementosNull = _rs.wasNull();
        this.desNota = _rs.getString("DES_NOTA");
        this.desNotaNull = _rs.wasNull();
        // wasNull below refers to the last getDate call on this column. A present value is
        // rewrapped as a new java.sql.Date from its milliseconds.
        if (_rs.getDate("CREATE_DATE") != null) {
            this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }

        this.createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            this.updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            this.updateDate = null;
        }

        this.updateDateNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.desNotaMixCmb = _rs.getString("DES_NOTA_MIX_CMB");
        this.desNotaMixCmbNull = _rs.wasNull();
        this.resetModifiedFlags();
    }

    /**
     * Runs SELECT * with the caller's WHERE and ORDER BY text inserted verbatim, skipping either
     * one when it is null or blank. Returns every matching row as a loaded object in a Vector,
     * which is empty when nothing matches. Example: where "ID_PROCA_CJTO_GRUPOS=7" and sort
     * "ID_SECUENCIAL_ELEMENTOS" give SELECT * FROM CENOPE_PROCA_GRUPOS WHERE
     * ID_PROCA_CJTO_GRUPOS=7  ORDER BY ID_SECUENCIAL_ELEMENTOS.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PROCA_GRUPOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeProcaGruposes = new Vector();

        while(ls_rs.next()) {
            CenopeProcaGrupos myCenopeProcaGrupos = new CenopeProcaGrupos();
            myCenopeProcaGrupos.loadResultSet(ls_rs);
            myCenopeProcaGruposes.addElement(myCenopeProcaGrupos);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopeProcaGruposes;
    }

    /**
     * Builds the same query as search but returns a lazy iterator over the open ResultSet instead
     * of loading all rows. The Statement stays open until the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PROCA_GRUPOS ";
        if (_where != null && _where.trim().length() > 0) {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0) {
            query = query + " ORDER BY " + _sort + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeProcaGruposes = new SQLIterator(ls_rs);
        return itCenopeProcaGruposes;
    }

    /**
     * Counts rows matching the WHERE text, or the whole table when it is blank. COUNT(*) always
     * yields one row, so the result of next is not checked.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_GRUPOS ";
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
     * Private helper behind the sum methods, with the column name spliced into the SELECT text. A
     * SUM over no matching rows is SQL NULL, which getDouble returns as 0.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_GRUPOS ";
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
     * Applies an aggregate named by text, such as MAX or MIN, to a column and normalises the
     * result. BigDecimal becomes Double and Timestamp becomes java.sql.Date, other types pass
     * through, and an SQL NULL result is returned as null.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_GRUPOS ";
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

    /**
     * Returns the largest value of the column among matching rows, typed as functionByCriteria
     * normalises it.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Draws the next value of sequence CENOPE_SEQ_PROCA_GRUPOS using Oracle's NEXTVAL FROM DUAL
     * form and stores it as the key. The key is marked modified so insert includes it. If the
     * query yields no row, the key keeps its previous value.
     */
    public void newId(Connection _connection) throws SQLException {
        ResultSet rs = null;
        Statement st = null;

        try {
            st = _connection.createStatement();
            rs = st.executeQuery("SELECT CENOPE_SEQ_PROCA_GRUPOS.NEXTVAL FROM DUAL");
            if (rs.next()) {
                this.setIdProcaGrupos(rs.getLong(1));
            }

            rs.close();
        } finally {
            if (st != null) {
                st.close();
            }

        }

    }

    /**
     * Borrows a connection from the shared Pool and returns it through freeConnection in finally,
     * even when the sequence query fails.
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
     * Read-ahead iterator: the cursor sits on the next unread row, and ne records whether such a
     * row exists.
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Advances once at construction, so hasNext can answer without moving the cursor.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = this.rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException {
            return this.ne;
        }

        /**
         * Loads the current row into a new object, then moves the cursor to prepare the following
         * call. Throws NoSuchElementException once the rows are exhausted.
         */
        public Object next() throws SQLException {
            if (this.hasNext()) {
                CenopeProcaGrupos myCenopeProcaGrupos = new CenopeProcaGrupos();
                myCenopeProcaGrupos.loadResultSet(this.rs);
                this.ne = this.rs.next();
                return myCenopeProcaGrupos;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * Releases what searchIterator left open. The Statement is fetched from the ResultSet
         * first, because it cannot be reached once the ResultSet is closed.
         */
        @Override
        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }
}
