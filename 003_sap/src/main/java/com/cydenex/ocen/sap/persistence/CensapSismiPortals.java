/*
 * Maps one row of the CENSAP_SISMI_PORTALS table to an object with eight columns, each held as a
 * value plus a null flag and a modified flag. Setters mark a column modified; insert and update
 * build their column lists and bind their parameters only from modified columns, in one fixed
 * column order, and clear the flags after success, while loadResultSet fills the object from a
 * query row and clears them too. OPTIMIST_LOCK acts as a row version: both insert methods write 1,
 * update and delete match the row by ID_SISMI_PORTALS and the held lock and raise
 * GcgcCorruptedRegisterException when no row matches, and update advances the lock in a cycle from
 * 1 to 99. Static methods read one row by id, search with caller-supplied WHERE and ORDER BY text
 * into a Vector or an iterator over an open result set, and compute count, sum, max and min. New
 * ids come from the CENSAP_SEQ_SISMI_PORTALS sequence through the sequence generator manager.
 */
package com.cydenex.ocen.sap.persistence;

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

public class CensapSismiPortals
{

    /**
     * Lists all eight columns in the same order in which insertAll binds its eight parameters, so
     * the two must be kept in step.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENSAP_SISMI_PORTALS(ID_SISMI_PORTALS,DES_PORTALS,URL_PORTALS,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK)" + " VALUES(?,?,?,?,?,?,?,?)";

    /**
     * Matches on both the id and the held lock value, so the row is removed only if no other
     * writer has advanced OPTIMIST_LOCK since this object last read or wrote it.
     */
    private static final String SQL_DELETE = "DELETE FROM CENSAP_SISMI_PORTALS WHERE ID_SISMI_PORTALS=? AND OPTIMIST_LOCK=?";

    /**
     * Used by read; selecting every column lets loadResultSet pick each value by column name, so
     * the column order in the table does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENSAP_SISMI_PORTALS WHERE ID_SISMI_PORTALS=?";

    /**
     * Each column is held in three fields: the value, a Null flag that starts true and tells
     * whether the column is SQL NULL, and a Modified flag that starts false and decides whether
     * insert and update include the column.
     */
    private long idSismiPortals;

    private boolean idSismiPortalsNull = true;

    private boolean idSismiPortalsModified = false;

    private String desPortals;

    private boolean desPortalsNull = true;

    private boolean desPortalsModified = false;

    private String urlPortals;

    private boolean urlPortalsNull = true;

    private boolean urlPortalsModified = false;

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
     * Row version used for optimistic locking; insert and insertAll set it to 1, update advances
     * it from 1 up to 99 and then wraps to 1, and update and delete require it to equal the stored
     * value.
     */
    private long optimistLock;

    private boolean optimistLockNull = true;

    private boolean optimistLockModified = false;

    /**
     * Retrieves the idSismiPortals value
     *
     * @return long with actual value
     */
    public long getIdSismiPortals()
    {
        return idSismiPortals;
    }

    /**
     * Changes idSismiPortals value
     *
     * @param _idSismiPortals - New value
     */
    public void setIdSismiPortals(final long _idSismiPortals)
    {
        // Marks the column for the next insert or update and clears the null flag, since a
        // primitive long always holds a number.
        idSismiPortals = _idSismiPortals;
        idSismiPortalsModified = true;
        idSismiPortalsNull = false;
    } // end of setIdSismiPortals

    /**
     * Set to null the value of idSismiPortals
     */
    public void setNullIdSismiPortals()
    {
        // The 0 is only a placeholder; insert and update consult the null flag and bind SQL NULL
        // instead of the number.
        idSismiPortals = 0;
        idSismiPortalsModified = true;
        idSismiPortalsNull = true;
    } // end of setNullIdSismiPortals

    /**
     * Sums the id column over the rows picked by the WHERE text through sumByCriteria; a null or
     * blank _where sums the whole table.
     */
    public static double sumIdSismiPortals(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "ID_SISMI_PORTALS");
    }

    /**
     * Checks if the value of idSismiPortals is null
     *
     * @return true if the value of idSismiPortals is null, false in
     *         other case.
     */
    public boolean isNullIdSismiPortals()
    {
        return idSismiPortalsNull;
    }

    /**
     * Retrieves the desPortals value
     *
     * @return String with actual value
     */
    public String getDesPortals()
    {
        // Null and the literal text "null" both come back as an empty string, so callers never get
        // null here; isNullDesPortals tells a missing value from an empty one. A field holding
        // "null" returns "" while isNullDesPortals still returns false.
        if (desPortals == null)
        {
            return "";
        }
        else if (desPortals.equals("null"))
        {
            return "";
        }
        return desPortals;
    }

    /**
     * Changes desPortals value
     *
     * @param _desPortals - New value
     */
    public void setDesPortals(final String _desPortals)
    {
        desPortals = _desPortals;
        desPortalsModified = true;
        // The null flag follows the argument, so setDesPortals(null) has the same effect as
        // setNullDesPortals.
        desPortalsNull = (desPortals == null);
    } // end of setDesPortals

    /**
     * Set to null the value of desPortals
     */
    public void setNullDesPortals()
    {
        desPortals = null;
        desPortalsModified = true;
        desPortalsNull = true;
    } // end of setNullDesPortals

    /**
     * Checks if the value of desPortals is null
     *
     * @return true if the value of desPortals is null,
     *         false in other case.
     */
    public boolean isNullDesPortals()
    {
        return desPortalsNull;
    }

    /**
     * Retrieves the urlPortals value
     *
     * @return String with actual value
     */
    public String getUrlPortals()
    {
        // Same mapping as getDesPortals: null or the text "null" gives an empty string.
        if (urlPortals == null)
        {
            return "";
        }
        else if (urlPortals.equals("null"))
        {
            return "";
        }
        return urlPortals;
    }

    /**
     * Changes urlPortals value
     *
     * @param _urlPortals - New value
     */
    public void setUrlPortals(final String _urlPortals)
    {
        urlPortals = _urlPortals;
        urlPortalsModified = true;
        urlPortalsNull = (urlPortals == null);
    } // end of setUrlPortals

    /**
     * Set to null the value of urlPortals
     */
    public void setNullUrlPortals()
    {
        urlPortals = null;
        urlPortalsModified = true;
        urlPortalsNull = true;
    } // end of setNullUrlPortals

    /**
     * Checks if the value of urlPortals is null
     *
     * @return true if the value of urlPortals is null,
     *         false in other case.
     */
    public boolean isNullUrlPortals()
    {
        return urlPortalsNull;
    }

    /**
     * Retrieves the createDate value
     *
     * @return Date with actual value
     */
    public Date getCreateDate()
    {
        // Returns the stored instance itself, so changes made to it by the caller affect this
        // object.
        return createDate;
    }

    /**
     * Changes createDate value
     *
     * @param _createDate - New value
     */
    public void setCreateDate(final Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    } // end of setCreateDate

    /**
     * Behaves exactly like setCreateDate: the date is stored as given.
     */
    public void setCreateDateExtended(final Date _createDate)
    {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    } // end of setCreateDateExtended

    /**
     * Set to null the value of createDate
     */
    public void setNullCreateDate()
    {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    } // end of setNullCreateDate

    /**
     * Checks if the value of createDate is null
     *
     * @return true if the value of createDate is null,
     *         false in other case.
     */
    public boolean isNullCreateDate()
    {
        return createDateNull;
    }

    /**
     * Retrieves the updateDate value
     *
     * @return Date with actual value
     */
    public Date getUpdateDate()
    {
        return updateDate;
    }

    /**
     * Changes updateDate value
     *
     * @param _updateDate - New value
     */
    public void setUpdateDate(final Date _updateDate)
    {
        // The argument is passed through SQLLanguageHelper.simpleDateWithoutTime before it is
        // stored, so the kept value may differ from the one passed; setUpdateDateExtended stores
        // the argument unchanged.
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        // The null flag is taken from the helper's result, not from the argument.
        updateDateNull = (updateDate == null);
    } // end of setUpdateDate

    /**
     * Stores the date exactly as passed; copy uses this setter so the copied value is not passed
     * through the helper a second time.
     */
    public void setUpdateDateExtended(final Date _updateDate)
    {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    } // end of setUpdateDateExtended

    /**
     * Set to null the value of updateDate
     */
    public void setNullUpdateDate()
    {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    } // end of setNullUpdateDate

    /**
     * Checks if the value of updateDate is null
     *
     * @return true if the value of updateDate is null,
     *         false in other case.
     */
    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }

    /**
     * Retrieves the updateUser value
     *
     * @return String with actual value
     */
    public String getUpdateUser()
    {
        // Same mapping as the other text getters: null or "null" yields an empty string.
        if (updateUser == null)
        {
            return "";
        }
        else if (updateUser.equals("null"))
        {
            return "";
        }
        return updateUser;
    }

    /**
     * Changes updateUser value
     *
     * @param _updateUser - New value
     */
    public void setUpdateUser(final String _updateUser)
    {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    } // end of setUpdateUser

    /**
     * Set to null the value of updateUser
     */
    public void setNullUpdateUser()
    {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    } // end of setNullUpdateUser

    /**
     * Checks if the value of updateUser is null
     *
     * @return true if the value of updateUser is null,
     *         false in other case.
     */
    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }

    /**
     * Retrieves the updateProgram value
     *
     * @return String with actual value
     */
    public String getUpdateProgram()
    {
        // Null or "null" yields an empty string; isNullUpdateProgram gives the real null state.
        if (updateProgram == null)
        {
            return "";
        }
        else if (updateProgram.equals("null"))
        {
            return "";
        }
        return updateProgram;
    }

    /**
     * Changes updateProgram value
     *
     * @param _updateProgram - New value
     */
    public void setUpdateProgram(final String _updateProgram)
    {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    } // end of setUpdateProgram

    /**
     * Set to null the value of updateProgram
     */
    public void setNullUpdateProgram()
    {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    } // end of setNullUpdateProgram

    /**
     * Checks if the value of updateProgram is null
     *
     * @return true if the value of updateProgram is null,
     *         false in other case.
     */
    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }

    /**
     * Retrieves the optimistLock value
     *
     * @return long with actual value
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * Changes optimistLock value
     *
     * @param _optimistLock - New value
     */
    public void setOptimistLock(final long _optimistLock)
    {
        // insert, insertAll and update also call this setter, so a value set here before an insert
        // is replaced by 1.
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    } // end of setOptimistLock

    /**
     * Set to null the value of optimistLock
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    } // end of setNullOptimistLock

    /**
     * Sums the lock column over matching rows; like sumIdSismiPortals it returns 0.0 when no row
     * matches.
     */
    public static double sumOptimistLock(final Connection _connection, final String _where) throws SQLException
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Checks if the value of optimistLock is null
     *
     * @return true if the value of optimistLock is null,
     *         false in other case.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

    /**
     * Retrieves a copy of the information
     *
     * @return CensapSismiPortals with copy of data
     */
    public CensapSismiPortals copy()
    {
        // Builds a separate object by replaying each column through the setters, which marks every
        // column of the new object as modified; a copy passed to insert therefore writes all
        // columns, not only the changed ones.
        final CensapSismiPortals newObj = new CensapSismiPortals();

        if (idSismiPortalsNull)
        {
            newObj.setNullIdSismiPortals();
        }
        else
        {
            newObj.setIdSismiPortals(getIdSismiPortals());
        }

        if (desPortalsNull)
        {
            newObj.setNullDesPortals();
        }
        else
        {
            // Text columns are copied through their getters, so a stored "null" arrives in the
            // copy as an empty string with its null flag false.
            newObj.setDesPortals(getDesPortals());
        }

        if (urlPortalsNull)
        {
            newObj.setNullUrlPortals();
        }
        else
        {
            newObj.setUrlPortals(getUrlPortals());
        }

        if (createDateNull)
        {
            newObj.setNullCreateDate();
        }
        else
        {
            // The setter keeps the same Date instance, so the original and the copy share one date
            // object.
            newObj.setCreateDate(getCreateDate());
        }

        if (updateDateNull)
        {
            newObj.setNullUpdateDate();
        }
        else
        {
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        if (updateUserNull)
        {
            newObj.setNullUpdateUser();
        }
        else
        {
            newObj.setUpdateUser(getUpdateUser());
        }

        if (updateProgramNull)
        {
            newObj.setNullUpdateProgram();
        }
        else
        {
            newObj.setUpdateProgram(getUpdateProgram());
        }

        if (optimistLockNull)
        {
            newObj.setNullOptimistLock();
        }
        else
        {
            newObj.setOptimistLock(getOptimistLock());
        }

        return newObj;
    } // end of copy

    /**
     * Called after a successful insert, insertAll or update and after loading, so the object then
     * reports no pending changes and a following update sends only later edits.
     */
    protected void resetModifiedFlags()
    {
        idSismiPortalsModified = false;
        desPortalsModified = false;
        urlPortalsModified = false;
        createDateModified = false;
        updateDateModified = false;
        updateUserModified = false;
        updateProgramModified = false;
        optimistLockModified = false;
    } // end of resetModifiedFlags

    /**
     * Called after delete so that every column counts as changed; a later insert of the same
     * object then writes all columns again.
     */
    protected void setModifiedFlags()
    {
        idSismiPortalsModified = true;
        desPortalsModified = true;
        urlPortalsModified = true;
        createDateModified = true;
        updateDateModified = true;
        updateUserModified = true;
        updateProgramModified = true;
        optimistLockModified = true;
    } // end of setModifiedFlags

    /**
     * Inserts only the columns whose modified flag is set, plus OPTIMIST_LOCK, which is always
     * written, and returns true; any failure surfaces as SQLException.
     */
    public boolean insert(final Connection _connection) throws SQLException
    {
        // These capacities are initial sizes only; the buffers grow as needed.
        final StringBuffer strColumns = new StringBuffer(122);
        final StringBuffer strValues = new StringBuffer(24);

        // Separator written before each column: a space for the first one and a comma afterwards,
        // so no stray comma has to be removed.
        char cFirstTime = ' ';

        // A creation date the caller never touched defaults to the current time before the column
        // list is built, so CREATE_DATE is always among the inserted columns.
        if (!createDateModified)
        {
            setCreateDate(new java.sql.Date(System.currentTimeMillis()));
        }

        // With only DES_PORTALS set by the caller, the blocks below yield the column list
        // "DES_PORTALS","CREATE_DATE","OPTIMIST_LOCK" after a leading space and the values list
        // ?,?,? in the same shape; the double quotes make the names quoted identifiers that must
        // match the table's column names exactly.
        if (idSismiPortalsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_SISMI_PORTALS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (desPortalsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_PORTALS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (urlPortalsModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("URL_PORTALS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (createDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateDateModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateUserModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        if (updateProgramModified)
        {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }

        // OPTIMIST_LOCK is appended unconditionally and last, so it always gets the final
        // placeholder whatever its modified flag says.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';

        // 44 is the length of the fixed text around the two lists: 33 for the INSERT prefix, 10
        // for the VALUES part and 1 for the closing parenthesis.
        final StringBuffer strSentence = new StringBuffer(44 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENSAP_SISMI_PORTALS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        // iIndex advances only for columns added to the list above, and the checks below run in
        // the same order, so each value lands on its own column's placeholder; changing one
        // sequence without the other shifts every later binding.
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idSismiPortalsModified)
            {
                if (idSismiPortalsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, idSismiPortals);
                }

                iIndex = iIndex + 1;
            }
            if (desPortalsModified)
            {
                if (desPortalsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, desPortals);
                }

                iIndex = iIndex + 1;
            }
            if (urlPortalsModified)
            {
                if (urlPortalsNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, urlPortals);
                }

                iIndex = iIndex + 1;
            }
            if (createDateModified)
            {
                if (createDateNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    // A present date is bound as a Timestamp built from its milliseconds, while an
                    // absent one is bound as NULL of type DATE.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                }

                iIndex = iIndex + 1;
            }
            if (updateDateModified)
            {
                if (updateDateNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                }

                iIndex = iIndex + 1;
            }
            if (updateUserModified)
            {
                if (updateUserNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, updateUser);
                }

                iIndex = iIndex + 1;
            }
            if (updateProgramModified)
            {
                if (updateProgramNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, updateProgram);
                }

                iIndex = iIndex + 1;
            }

            // The row always starts with lock value 1 and the object is set to match, so a later
            // update or delete on this object finds the row.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Reached only when executeUpdate did not throw; on an exception the modified flags stay
        // set and the defaulted CREATE_DATE stays in the object.
        resetModifiedFlags();

        return true;
    }

    /**
     * Writes every column through the fixed SQL_INSERT_ALL statement, ignoring the modified flags;
     * unlike insert it does not default CREATE_DATE, so an unset creation date is written as NULL.
     */
    public boolean insertAll(final Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            // Parameters are bound in the column order of SQL_INSERT_ALL, each index advancing by
            // one whether the value is NULL or not.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idSismiPortalsNull)
            {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
                ps.setLong(iIndex, idSismiPortals);
            }

            iIndex = iIndex + 1;

            if (desPortalsNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, desPortals);
            }

            iIndex = iIndex + 1;

            if (urlPortalsNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, urlPortals);
            }

            iIndex = iIndex + 1;

            if (createDateNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }

            iIndex = iIndex + 1;

            if (updateDateNull)
            {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            }

            iIndex = iIndex + 1;

            if (updateUserNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateUser);
            }

            iIndex = iIndex + 1;

            if (updateProgramNull)
            {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
                ps.setString(iIndex, updateProgram);
            }

            iIndex = iIndex + 1;

            // As in insert, the new row starts at lock value 1 and the object is brought in line
            // with it.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);

            ps.executeUpdate();
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        resetModifiedFlags();

        return true;
    }

    /**
     * Writes the modified columns to the row with the held id and lock and advances the lock; when
     * no column besides the lock is modified, no statement runs and it still returns true.
     */
    public boolean update(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        final StringBuffer strSet = new StringBuffer(138);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        // A null creation date that the caller never touched is filled with the current time; this
        // marks CREATE_DATE modified and so forces a statement even if nothing else changed.
        if (!createDateModified && createDateNull)
        {
            setCreateDate(new Date(System.currentTimeMillis()));
        }

        if (idSismiPortalsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_SISMI_PORTALS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desPortalsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_PORTALS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (urlPortalsModified)
        {
            strSet.append(cFirstTime);
            strSet.append("URL_PORTALS");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateDateModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateUserModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (updateProgramModified)
        {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        // The lock column always closes the SET list, so its value is bound right after the
        // modified columns and just before the two WHERE parameters.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // hasColumnToUpdate stays false only when no column besides the lock is modified; then
        // nothing is written and the held lock is not advanced.
        if (hasColumnToUpdate == true)
        {
            // 77 is the length of the fixed text: 32 for the UPDATE prefix and 45 for the WHERE
            // clause.
            final StringBuffer strSentence = new StringBuffer(77 + strSet.length());

            strSentence.append("UPDATE CENSAP_SISMI_PORTALS SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_SISMI_PORTALS=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idSismiPortalsModified)
                {
                    if (idSismiPortalsNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, idSismiPortals);
                    }

                    iIndex = iIndex + 1;
                }
                if (desPortalsModified)
                {
                    if (desPortalsNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, desPortals);
                    }

                    iIndex = iIndex + 1;
                }
                if (urlPortalsModified)
                {
                    if (urlPortalsNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, urlPortals);
                    }

                    iIndex = iIndex + 1;
                }
                if (createDateModified)
                {
                    if (createDateNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }

                    iIndex = iIndex + 1;
                }
                if (updateDateModified)
                {
                    if (updateDateNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
                    }

                    iIndex = iIndex + 1;
                }
                if (updateUserModified)
                {
                    if (updateUserNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateUser);
                    }

                    iIndex = iIndex + 1;
                }
                if (updateProgramModified)
                {
                    if (updateProgramNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, updateProgram);
                    }

                    iIndex = iIndex + 1;
                }

                // The next lock value cycles from 1 to 99: 5 becomes 6, 98 becomes 99, and 99 or
                // any larger value wraps to 1.
                if (optimistLock < 99)
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex = iIndex + 1;

                // The WHERE clause binds the id now held in the object together with the lock as
                // last read or written, so if the id field was changed before this call the
                // statement looks for a row under the new id.
                psUpdate.setLong(iIndex, idSismiPortals);
                iIndex = iIndex + 1;

                psUpdate.setLong(iIndex, optimistLock);

                // Zero affected rows means the row is gone or another writer changed its lock
                // since this object saw it; the exception leaves the object's lock and flags as
                // they were.
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_PORTALS");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }

            // The object adopts the new lock only after a successful write, so its next update or
            // delete matches the stored row.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    } // end of update

    /**
     * Deletes the row by id and held lock and returns true, throwing
     * GcgcCorruptedRegisterException when no row matched.
     */
    public boolean delete(final Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
        int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(SQL_DELETE);

            // Both values come from the object, so it must hold the id and lock of the stored row,
            // as left by read, search or a previous write.
            ps.setLong(iIndex, idSismiPortals);

            iIndex = iIndex + 1;

            ps.setLong(iIndex, optimistLock);

            if (ps.executeUpdate() == 0)
            {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENSAP_SISMI_PORTALS");
            }
        }
        finally
        {
            if (ps != null)
            {
                ps.close();
            }
        }

        // Marks every column as changed so the object can be inserted again in full.
        setModifiedFlags();

        return true;

    } // end of delete

    /**
     * Returns the row with the given id as a new object, or null when there is none; only the
     * first row of the result is read.
     */
    public static CensapSismiPortals read(final Connection _connection, final long _idSismiPortals) throws SQLException
    {
        CensapSismiPortals refCensapSismiPortals = new CensapSismiPortals();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idSismiPortals);

        iIndex = iIndex + 1;

        final ResultSet rs = ps.executeQuery();
        if (rs.next())
        {
            refCensapSismiPortals.loadResultSet(rs);
        }
        else
        {
            refCensapSismiPortals = null;
        }
        // Closing the statement also closes its result set under JDBC.
        ps.close();
        return refCensapSismiPortals;
    }

    /**
     * Copies the current row of the result set into this object without moving the cursor, so
     * callers position it first; afterwards no column counts as modified.
     */
    public void loadResultSet(final ResultSet _rs) throws SQLException
    {
        idSismiPortals = _rs.getLong("ID_SISMI_PORTALS");
        // wasNull must be asked right after each getter because it reports on the last column
        // read; for a NULL number getLong returns 0.
        idSismiPortalsNull = _rs.wasNull();

        desPortals = _rs.getString("DES_PORTALS");
        desPortalsNull = _rs.wasNull();

        urlPortals = _rs.getString("URL_PORTALS");
        urlPortalsNull = _rs.wasNull();

        // getDate is called twice when a value exists, and the wasNull check below refers to the
        // later call; the value is copied into a new java.sql.Date.
        if (_rs.getDate("CREATE_DATE") != null)
        {
            createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        }
        else
        {
            createDate = null;
        }
        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null)
        {
            updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
        }
        else
        {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();

        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();

        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Loads every row matching the optional WHERE and ORDER BY text into a Vector of
     * CensapSismiPortals objects, empty when nothing matches; the whole result is held in memory
     * at once.
     */
    public static Vector search(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENSAP_SISMI_PORTALS ";

        // Both fragments are inserted into the SQL text verbatim, so they must be complete SQL
        // written with this table's column names; null or blank text drops the clause.
        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        final java.sql.Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCensapSismiPortalses = new Vector();
        while (ls_rs.next())
        {
            // Each row gets a fresh object, since loadResultSet overwrites every field of the one
            // it fills.
            final CensapSismiPortals myCensapSismiPortals = new CensapSismiPortals();
            myCensapSismiPortals.loadResultSet(ls_rs);
            myCensapSismiPortalses.addElement(myCensapSismiPortals);
        }
        ls_rs.close();
        myStatement.close();
        return myCensapSismiPortalses;
    }

    /**
     * Like search, but each row becomes an object only as the iterator advances; the statement and
     * result set stay open until the caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(final Connection _connection, final String _where, final String _sort) throws SQLException
    {
        String query = "SELECT * FROM CENSAP_SISMI_PORTALS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE " + _where + " ";
        }

        if (_sort != null && _sort.trim().length() > 0)
        {
            query = query + " ORDER BY " + _sort + " ";
        }

        final Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        final ISQLIterator itCensapSismiPortalses = new SQLIterator(ls_rs);
        return itCensapSismiPortalses;
    }

    /**
     * Returns the number of rows matching the optional WHERE text, 0 when none match.
     */
    public static long countByCriteria(final Connection _connection, final String _where) throws SQLException
    {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENSAP_SISMI_PORTALS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE " + _where + " ";
        }

        final java.sql.Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, so a single unchecked next is enough.
        ls_rs.next();
        final long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Shared by the sum methods, with the column name inserted into the SQL as is; SUM over no
     * rows or only NULLs gives SQL NULL, which getDouble turns into 0.0.
     */
    private static double sumByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENSAP_SISMI_PORTALS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE " + _where + " ";
        }

        final java.sql.Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        final double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the named aggregate to the column and converts the result: BigDecimal becomes Double
     * and Timestamp becomes java.sql.Date, so a MAX of CREATE_DATE yields a Date. Other types are
     * returned as the driver supplies them, and null comes back when the aggregate is NULL.
     */
    private static Object functionByCriteria(final Connection _connection, final String _where, final String _columnName, final String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENSAP_SISMI_PORTALS ";

        if (_where != null && _where.trim().length() > 0)
        {
            query = query + "WHERE " + _where + " ";
        }

        final java.sql.Statement myStatement = _connection.createStatement();
        final ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal)
            {
                obj_result = new java.lang.Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp)
            {
                obj_result = new java.sql.Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * The column name is given in SQL form, such as CREATE_DATE, and must belong to this table.
     */
    public static Object maxByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    public static Object minByCriteria(final Connection _connection, final String _where, final String _columnName) throws SQLException
    {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Takes the next value of the CENSAP_SEQ_SISMI_PORTALS sequence from the default generator,
     * passing this class's name along, and stores it as the id, which marks the column for the
     * next insert.
     */
    public void newId(final Connection _connection) throws SQLException
    {
        setIdSismiPortals(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENSAP_SEQ_SISMI_PORTALS", getClass().getName(), _connection));
    } // end of newId

    /**
     * Borrows a connection from the shared Pool only for the sequence call and gives it back in
     * the finally block, even when newId fails.
     */
    public void newId() throws SQLException
    {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        // get a connection and call the other newId method:
        try
        {
            conn = refPool.getConnection();
            newId(conn);
        }
        finally
        {
            // free the connection:
            if (conn != null)
            {
                refPool.freeConnection(conn);
            }
        } // end of try
    } // end of newId

    /**
     * Walks an open result set one row at a time, keeping one row of look-ahead so hasNext can
     * answer without touching the database.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs = null;
        /**
         * True while the cursor stands on a row that next has not yet returned.
         */
        boolean ne;

        public SQLIterator(final ResultSet _rs) throws SQLException
        {
            rs = _rs;
            // Moving to the first row here makes hasNext correct before the first call to next.
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        /**
         * Loads the current row, then advances. With two rows, the constructor leaves ne true on
         * row 1, next returns row 1 and moves to row 2, next returns row 2 and sets ne false, and
         * a third call throws NoSuchElementException.
         */
        public Object next() throws SQLException
        {
            if (hasNext())
            {
                final CensapSismiPortals myCensapSismiPortals = new CensapSismiPortals();
                myCensapSismiPortals.loadResultSet(rs);
                ne = rs.next();
                return myCensapSismiPortals;
            }
            throw new NoSuchElementException();
        }

        public void close() throws SQLException
        {
            // The statement is fetched before the result set is closed, because it is reached
            // through the result set.
            final Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    } // end of class SQLIterator
} //end of class CensapSismiPortals
