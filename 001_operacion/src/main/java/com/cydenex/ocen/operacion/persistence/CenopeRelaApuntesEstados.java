/*
 * Maps one row of table CENOPE_RELA_APUNTES_ESTADOS onto a Java object and moves it to and from
 * the database over JDBC. Each column has a value field plus a null flag and a modified flag, and
 * the setters keep all three in step. insert and update build their SQL from the modified flags,
 * so only columns touched since the last load or write are sent. OPTIMIST_LOCK acts as a row
 * version that insert, update and delete all check or rewrite. Static helpers read rows by key or
 * by a free-form WHERE text, and also count, sum, and take MAX or MIN.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Instances start with every null flag true and every modified flag false, so a new object sends
 * only OPTIMIST_LOCK on insert until setters are called.
 */
public class CenopeRelaApuntesEstados{

    //
    // Sentences for the insertions, removes and reads
    //
    private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_RELA_APUNTES_ESTADOS(ID_APUNTES_ESTADOS,DESCRIPCION,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version held by this object still match the stored
     * row.
     */
    private static final String SQL_DELETE="DELETE FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS=? AND OPTIMIST_LOCK=?";
    /**
     * The key lookup used by read(); only the first returned row is loaded.
     */
    private static final String SQL_READ="SELECT * FROM CENOPE_RELA_APUNTES_ESTADOS WHERE ID_APUNTES_ESTADOS=?";

    //
    // All the attributes and their corresponding "modified" and "null" flag.
    //
    private long idApuntesEstados;
    /**
     * Primitive columns cannot hold null, so this flag records whether the long above stands for
     * SQL NULL.
     */
    private boolean idApuntesEstadosNull=true;
    /**
     * Set by every setter and cleared by resetModifiedFlags; insert and update include the column
     * only while this is true.
     */
    private boolean idApuntesEstadosModified=false;

    private String descripcion;
    private boolean descripcionNull=true;
    private boolean descripcionModified=false;

    /**
     * Row version: insert writes 1, update advances it, and update and delete match on it in their
     * WHERE clause.
     */
    private long optimistLock;
    private boolean optimistLockNull=true;
    private boolean optimistLockModified=false;

    private String updateProgram;
    private boolean updateProgramNull=true;
    private boolean updateProgramModified=false;

    private String updateUser;
    private boolean updateUserNull=true;
    private boolean updateUserModified=false;

    private Date createDate;
    private boolean createDateNull=true;
    private boolean createDateModified=false;

    private Date updateDate;
    private boolean updateDateNull=true;
    private boolean updateDateModified=false;

    //
    // Getters, setters and information methods for each attribute
    //
    //------------ ID_APUNTES_ESTADOS ------------
    public long getIdApuntesEstados() {
        return idApuntesEstados;
    }

    public void setIdApuntesEstados(long _idApuntesEstados) {
        // Marks the column as modified and non-null, so the next insert or update writes this
        // value.
        idApuntesEstados=_idApuntesEstados;
        idApuntesEstadosModified=true;
        idApuntesEstadosNull=false;
    }

    public void setNullIdApuntesEstados() {
        // The field falls back to 0, but the null flag makes insert and update bind SQL NULL
        // instead.
        idApuntesEstados=0;
        idApuntesEstadosModified=true;
        idApuntesEstadosNull=true;
    }

    public static double sumIdApuntesEstados(Connection _c, String _where) 
    throws SQLException {
        // Delegates to sumByCriteria with the fixed column name; the WHERE text is passed as
        // given.
        return sumByCriteria(_c, _where, "ID_APUNTES_ESTADOS");
    }

    public boolean isNullIdApuntesEstados() {
        return idApuntesEstadosNull;
    }
    //------------ DESCRIPCION ------------
    public String getDescripcion() {
        // A null field and the literal text "null" both read as an empty string, so callers cannot
        // tell them apart through this getter; isNullDescripcion gives the real null state.
        if (descripcion==null) return "";
        if (descripcion.equals("null")) return "";
        return descripcion;
    }

    public void setDescripcion(String _descripcion) {
        descripcion=_descripcion;
        descripcionModified=true;
        // Passing null works the same as setNullDescripcion, because the null flag is derived from
        // the argument.
        descripcionNull=(descripcion==null);
    }

    public void setNullDescripcion() {
        descripcion=null;
        descripcionModified=true;
        descripcionNull=true;
    }

    public boolean isNullDescripcion() {
        return descripcionNull;
    }
    //------------ OPTIMIST_LOCK ------------
    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        optimistLock=_optimistLock;
        optimistLockModified=true;
        optimistLockNull=false;
    }

    public void setNullOptimistLock() {
        // Clearing the lock does not stop insert from writing 1, since insert always binds the
        // version column.
        optimistLock=0;
        optimistLockModified=true;
        optimistLockNull=true;
    }

    public static double sumOptimistLock(Connection _c, String _where) 
    throws SQLException {
        // Same delegation as sumIdApuntesEstados, applied to the version column.
        return sumByCriteria(_c, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }
    //------------ UPDATE_PROGRAM ------------
    public String getUpdateProgram() {
        // Same mapping as getDescripcion: null and "null" both come back as "".
        if (updateProgram==null) return "";
        if (updateProgram.equals("null")) return "";
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        updateProgram=_updateProgram;
        updateProgramModified=true;
        updateProgramNull=(updateProgram==null);
    }

    public void setNullUpdateProgram() {
        updateProgram=null;
        updateProgramModified=true;
        updateProgramNull=true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }
    //------------ UPDATE_USER ------------
    public String getUpdateUser() {
        if (updateUser==null) return "";
        if (updateUser.equals("null")) return "";
        return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        updateUser=_updateUser;
        updateUserModified=true;
        updateUserNull=(updateUser==null);
    }

    public void setNullUpdateUser() {
        updateUser=null;
        updateUserModified=true;
        updateUserNull=true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }
    //------------ CREATE_DATE ------------
    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date _createDate) {
        // Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument,
        // and derives the null flag from that result.
        createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified=true;
        createDateNull=(createDate==null);
    }

    public void setCreateDateExtended(Date _createDate) {
        // Stores the given Date unchanged, keeping its full millisecond value, unlike
        // setCreateDate.
        createDate=_createDate;
        createDateModified=true;
        createDateNull=(createDate==null);
    }

    public void setNullCreateDate() {
        createDate=null;
        createDateModified=true;
        createDateNull=true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }
    //------------ UPDATE_DATE ------------
    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date _updateDate) {
        // Same helper as setCreateDate; use setUpdateDateExtended to keep the value as given.
        updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified=true;
        updateDateNull=(updateDate==null);
    }

    public void setUpdateDateExtended(Date _updateDate) {
        updateDate=_updateDate;
        updateDateModified=true;
        updateDateNull=(updateDate==null);
    }

    public void setNullUpdateDate() {
        updateDate=null;
        updateDateModified=true;
        updateDateNull=true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    //
    // Creates a copy of this object with the same values and null flags.
    //
    public CenopeRelaApuntesEstados copy() {
        // Every setter call below sets a modified flag, so the copy starts with all columns marked
        // modified and its insert() writes every column.
        CenopeRelaApuntesEstados newObj=new CenopeRelaApuntesEstados();

        // Assign the values and keep the attributes that are null:
        if (idApuntesEstadosNull) {
            newObj.setNullIdApuntesEstados();
        } else {
            newObj.setIdApuntesEstados(getIdApuntesEstados());
        }
        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            // Copies through the getter, so a stored literal "null" becomes "" in the copy while
            // its null flag stays false.
            newObj.setDescripcion(getDescripcion());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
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
            // The Extended setter is used so the copy keeps the same Date value and does not pass
            // it through the helper again.
            newObj.setCreateDateExtended(getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        return newObj;
    }

    //
    // Sets the modified flags to false. Called after the insert/update and
    // after loading from a result set.
    //
    protected void resetModifiedFlags() {
        // After this, a further update() with no setter calls finds nothing to write and returns
        // without running SQL.
        idApuntesEstadosModified=false;
        descripcionModified=false;
        optimistLockModified=false;
        updateProgramModified=false;
        updateUserModified=false;
        createDateModified=false;
        updateDateModified=false;
    }

    //
    // Sets the modified flags to true. Called after the delete.
    //
    protected void setModifiedFlags() {
        // Marking every column lets a following insert() write the full row again after a delete.
        idApuntesEstadosModified=true;
        descripcionModified=true;
        optimistLockModified=true;
        updateProgramModified=true;
        updateUserModified=true;
        createDateModified=true;
        updateDateModified=true;
    }

    //
    //
    // Inserts the content of the object in the database
    //
    //
    public boolean insert(Connection _c)
    throws java.sql.SQLException {
        //
        // Creates the SQL command with the selected flags
        //
        StringBuffer strColumns=new StringBuffer(110);
        // The capacities here are only starting sizes; the buffers grow as columns are appended.
        StringBuffer strValues=new StringBuffer(21);
        // Holds a space before the first column and a comma after it. With only DESCRIPCION
        // modified, the columns become ` "DESCRIPCION","OPTIMIST_LOCK"` and the values become `
        // ?,?`.
        char cFirstTime=' ';

        // ID_APUNTES_ESTADOS
        if (idApuntesEstadosModified) {
            strColumns.append(cFirstTime);
            // Column names are wrapped in double quotes here, whereas update() leaves them
            // unquoted.
            strColumns.append('"');
            strColumns.append("ID_APUNTES_ESTADOS");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // DESCRIPCION
        if (descripcionModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESCRIPCION");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // UPDATE_PROGRAM
        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // UPDATE_USER
        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_USER");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // CREATE_DATE
        if (createDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CREATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // UPDATE_DATE
        if (updateDateModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("UPDATE_DATE");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime=',';
        }
        // OPTIMIST_LOCK is appended without checking its flag, so every insert, even one with no
        // other modified column, names at least this column.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime=',';

        StringBuffer strSentence;
        // The constant 51 is only a size hint added to the two lengths; the buffer grows as needed
        // if it is short.
        strSentence=new StringBuffer(51+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_APUNTES_ESTADOS(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        //
        // Sets the values into the sentence.
        //

        java.sql.PreparedStatement ps=null;
        // Parameters are bound in the same order the columns were appended above, and each bound
        // column advances the index by one; reordering one block without the other would bind
        // values to the wrong columns.
        int iIndex=1;
        try {

        ps=_c.prepareStatement(strSentence.toString());

        if (idApuntesEstadosModified) {
            if (idApuntesEstadosNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idApuntesEstados);
            }
            ++iIndex;
        }
        if (descripcionModified) {
            if (descripcionNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }
            ++iIndex;
        }
        if (updateProgramModified) {
            if (updateProgramNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            ++iIndex;
        }
        if (updateUserModified) {
            if (updateUserNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            ++iIndex;
        }
        if (createDateModified) {
            if (createDateNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                // The Date's millisecond value is bound as a Timestamp, so any time part kept by
                // the Extended setters reaches the database; a null date is bound with Types.DATE.
                ps.setTimestamp(iIndex, new java.sql.Timestamp(
                 createDate.getTime()));
            }
            ++iIndex;
        }
        if (updateDateModified) {
            if (updateDateNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(
                 updateDate.getTime()));
            }
            ++iIndex;
        }

        // A fresh row always starts at version 1, whatever optimistLock held before.
        ps.setLong(iIndex, 1);
        // This runs before executeUpdate, so the object already holds version 1 if the statement
        // then fails.
        setOptimistLock(1);

        ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }

        // Runs only after executeUpdate returns; an SQLException skips it and leaves the flags as
        // they were.
        resetModifiedFlags();

        return true;
    }

    //
    //
    // Inserts the content of the object in the database using all attributes.
    //
    //
    public boolean insertAll(Connection _c)
    throws java.sql.SQLException {
        //
        // Sets the values into the sentence and everything is ready to go, as
        // long as the connection is a valid open connection
        //

        java.sql.PreparedStatement ps=null;
        int iIndex=1;
        try {

        // Uses the fixed seven-column statement, so modified flags are ignored and each unset
        // column is written as SQL NULL.
        ps=_c.prepareStatement(SQL_INSERT_ALL);

        if (idApuntesEstadosNull) {
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
        } else {
            ps.setLong(iIndex, idApuntesEstados);
        }
        ++iIndex;
        if (descripcionNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, descripcion);
        }
        ++iIndex;
        if (updateProgramNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, updateProgram);
        }
        ++iIndex;
        if (updateUserNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
        } else {
            ps.setString(iIndex, updateUser);
        }
        ++iIndex;
        if (createDateNull) {
            ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(
             createDate.getTime()));
        }
        ++iIndex;
        if (updateDateNull) {
            ps.setNull(iIndex,java.sql.Types.DATE);
        } else {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(
             updateDate.getTime()));
        }
        ++iIndex;

        // The seventh placeholder is OPTIMIST_LOCK, always 1 here, as in insert().
        ps.setLong(iIndex, 1);
        setOptimistLock(1);

        ps.executeUpdate();
        } finally {
            if (ps!=null) ps.close();
        }

        resetModifiedFlags();

        return true;
    }

    //
    //
    // Updates the object of the database
    //
    //
    public boolean update(Connection _c)
    throws java.sql.SQLException,
    GcgcCorruptedRegisterException {

        //
        // Creates the SQL command with the selected flags
        //
        StringBuffer strSet=new StringBuffer(124);
        // Same separator trick as insert(): a space before the first SET item and a comma before
        // each later one.
        char cFirstTime=' ';
        // Becomes true only when a column other than OPTIMIST_LOCK is modified; changing just the
        // lock does not trigger an update.
        boolean hasColumnToUpdate=false;
        // Replaced below by the advanced version when the statement is built.
        long lNextOptimistLock=1;

        if (idApuntesEstadosModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_APUNTES_ESTADOS");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (descripcionModified) {
            strSet.append(cFirstTime);
            strSet.append("DESCRIPCION");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (createDateModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if (updateDateModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE");
            strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        // The version column is always the last SET item, and its value is bound after every
        // modified column.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        // With no modified data column, no statement runs, the flags and lock stay as they were,
        // and the method still returns true.
        if (hasColumnToUpdate) {
            StringBuffer strSentence;
            strSentence=new StringBuffer(86+strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_APUNTES_ESTADOS SET ");
            strSentence.append(strSet);
            // Matches the key and the version this object holds, so a row whose version was
            // changed since the last load is left alone.
            strSentence.append(" WHERE ID_APUNTES_ESTADOS=? AND OPTIMIST_LOCK=?");

            //
            // Sets the values into the sentence.
            //

            java.sql.PreparedStatement psUpdate=null;
            int iIndex=1;
            try {

            psUpdate=_c.prepareStatement(strSentence.toString());

            if (idApuntesEstadosModified) {
                if (idApuntesEstadosNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idApuntesEstados);
                }
                ++iIndex;
            }
            if (descripcionModified) {
                if (descripcionNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, descripcion);
                }
                ++iIndex;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, updateProgram);
                }
                ++iIndex;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, updateUser);
                }
                ++iIndex;
            }
            if (createDateModified) {
                if (createDateNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(
                     createDate.getTime()));
                }
                ++iIndex;
            }
            if (updateDateModified) {
                if (updateDateNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(
                     updateDate.getTime()));
                }
                ++iIndex;
            }

            // Updates always the optimist lock value and uses the where too
            if (optimistLock<99) {
                // The version climbs by one and wraps after 99: 5 becomes 6, 98 becomes 99, and 99
                // goes back to 1.
                lNextOptimistLock=optimistLock+1;
            } else {
                lNextOptimistLock=1;
            }
            // The next version fills the SET placeholder, and the key and current version fill the
            // two WHERE placeholders in that order.
            psUpdate.setLong(iIndex, lNextOptimistLock);
            ++iIndex;
            psUpdate.setLong(iIndex, idApuntesEstados);
            ++iIndex;
            psUpdate.setLong(iIndex, optimistLock);

            // Zero affected rows means no row matched both key and version, and this is reported
            // as GcgcCorruptedRegisterException.
            if (psUpdate.executeUpdate()==0) {
                throw new GcgcCorruptedRegisterException(
                 "No rows updated in table CENOPE_RELA_APUNTES_ESTADOS");
            }
            } finally {
                if (psUpdate!=null) psUpdate.close();
            }

            // The new optimist lock
            setOptimistLock(lNextOptimistLock);
            // The new version is stored only after a successful update, so a failed statement
            // leaves the object at its old version for a retry.
            resetModifiedFlags();
        }

        return true;
    }

    //
    //
    // Deletes the object from the database
    //
    //
    public boolean delete(Connection _c)
    throws java.sql.SQLException,
    GcgcCorruptedRegisterException {

        java.sql.PreparedStatement ps=null;
        int iIndex=1;
        try {

        // Binds only the key and the version; the other fields play no part in the delete.
        ps=_c.prepareStatement(SQL_DELETE);

        ps.setLong(iIndex, idApuntesEstados);
        ++iIndex;
        ps.setLong(iIndex, optimistLock);

        // As in update(), a key or version mismatch removes nothing and raises
        // GcgcCorruptedRegisterException.
        if (ps.executeUpdate()==0) {
            throw new GcgcCorruptedRegisterException(
             "No rows updated in table CENOPE_RELA_APUNTES_ESTADOS");
        }
        } finally {
            if (ps!=null) ps.close();
        }
        // The field values stay in the object, so it can be inserted again afterwards.
        setModifiedFlags();

        return true;
    }

    //
    // read()
    //
    public static CenopeRelaApuntesEstados read(
     Connection _c,
     long _IdApuntesEstados)
    throws java.sql.SQLException {

        CenopeRelaApuntesEstados refCenopeRelaApuntesEstados=new
         CenopeRelaApuntesEstados();

        //
        // Sets the values into the sentence.
        //
        java.sql.PreparedStatement ps=null;
        int iIndex=1;
        // The caller keeps ownership of the connection; only the statement is closed here.
        ps=_c.prepareStatement(SQL_READ);

        ps.setLong(iIndex, _IdApuntesEstados);
        ++iIndex;

        java.sql.ResultSet rs=ps.executeQuery();
        // Load the resultset, or return null if there are no data
        if (rs.next()) {
            // Only the first row is loaded, even if the query returns more than one.
            refCenopeRelaApuntesEstados.loadResultSet(rs);
        } else {
            // A missing key yields null rather than an empty object, so callers must check the
            // result.
            refCenopeRelaApuntesEstados=null;
        }
        ps.close();

        return refCenopeRelaApuntesEstados;
    }


    //
    // loadResultSet()
    //
    public void loadResultSet(java.sql.ResultSet _rs)
    throws java.sql.SQLException {

        // getLong returns 0 for SQL NULL, so the value is read first and wasNull() is asked right
        // after the read it refers to.
        idApuntesEstados=_rs.getLong("ID_APUNTES_ESTADOS");
        idApuntesEstadosNull=_rs.wasNull();

        descripcion=_rs.getString("DESCRIPCION");
        descripcionNull=_rs.wasNull();

        optimistLock=_rs.getLong("OPTIMIST_LOCK");
        optimistLockNull=_rs.wasNull();

        updateProgram=_rs.getString("UPDATE_PROGRAM");
        updateProgramNull=_rs.wasNull();

        updateUser=_rs.getString("UPDATE_USER");
        updateUserNull=_rs.wasNull();

        // getDate is called twice; wasNull() below therefore reports on the last of those calls,
        // which reads the same column.
        if (_rs.getDate("CREATE_DATE")!=null) {
            // Builds a new java.sql.Date from the column's milliseconds rather than keeping the
            // driver's object.
            createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate=null;
        }
        createDateNull=_rs.wasNull();

        if (_rs.getDate("UPDATE_DATE")!=null) {
            updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate=null;
        }
        updateDateNull=_rs.wasNull();

        //
        // Resets the modified flags
        //
        resetModifiedFlags();
    }

    //
    // search()
    //
    public static java.util.Vector search(
     Connection _c,
     String _where,
     String _sort) 
    throws java.sql.SQLException {

        // The WHERE and ORDER BY texts are appended verbatim; null or blank values leave those
        // clauses out, so both empty gives every row in database order.
        String query="SELECT * FROM CENOPE_RELA_APUNTES_ESTADOS ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE "+_where+" ";
        }
        if (_sort!=null && _sort.trim().length()>0) {
            query += " ORDER BY "+_sort+" ";
        }

        // Unlike read(), this uses a plain Statement because the criteria arrive as SQL text
        // rather than as parameters.
        java.sql.Statement myStatement=_c.createStatement();

        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);

        java.util.Vector myCenopeRelaApuntesEstadoses=
         new java.util.Vector();
        // Each row becomes a new object with modified flags cleared, added to the Vector in
        // result-set order.
        while (ls_rs.next()) {
            CenopeRelaApuntesEstados myCenopeRelaApuntesEstados=
             new CenopeRelaApuntesEstados();
            myCenopeRelaApuntesEstados.loadResultSet(ls_rs);
            myCenopeRelaApuntesEstadoses.addElement(
             myCenopeRelaApuntesEstados);
        }
        // The result set and statement are closed before returning, so the Vector can be used
        // after this call.
        ls_rs.close();
        myStatement.close();

        return myCenopeRelaApuntesEstadoses;
    }

    //
    // searchIterator()
    //
    public static ISQLIterator searchIterator(
     Connection _c,
     String _where,
     String _sort) 
    throws java.sql.SQLException {

        // Same query building as search(), but the rows are streamed instead of loaded all at
        // once.
        String query="SELECT * FROM CENOPE_RELA_APUNTES_ESTADOS ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE "+_where+" ";
        }
        if (_sort!=null && _sort.trim().length()>0) {
            query += " ORDER BY "+_sort+" ";
        }

        java.sql.Statement myStatement=_c.createStatement();

        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);

        // The result set and its statement stay open; the caller must call close() on the iterator
        // to release them.
        ISQLIterator itCenopeRelaApuntesEstadoses=
         new SQLIterator(ls_rs);

        return itCenopeRelaApuntesEstadoses;
    }

    //
    // countByCriteria()
    //
    public static long countByCriteria(
     Connection _c,
     String _where) 
    throws java.sql.SQLException {

        // COUNT(*) always returns exactly one row, so the single next() below always finds it; an
        // empty match gives 0.
        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_APUNTES_ESTADOS ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE "+_where+" ";
        }

        java.sql.Statement myStatement=_c.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
        // The aggregate yields one row, so no loop is needed.
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    //
    // sumByCriteria(). Private, called by sumXxx methods.
    //
    private static double sumByCriteria(
     Connection _c,
     String _where,
     String _columnName) 
    throws java.sql.SQLException {

        // The column name is placed directly into the SQL, so it must be a real column of this
        // table.
        String query="SELECT SUM("+_columnName+
         ") AS SUMATORY FROM CENOPE_RELA_APUNTES_ESTADOS ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE "+_where+" ";
        }

        java.sql.Statement myStatement=_c.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no rows gives SQL NULL, which getDouble returns as 0.0, so an empty match sums
        // to 0.
        double ld_sumatory=ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    //
    // functionByCriteria().
    // Private, called by MAX/MIN methods.
    // BigDecimal results are returned as Double and Timestamp results as Date
    //
    private static Object functionByCriteria(
     Connection _c,
     String _where,
     String _columnName,
     String _function) 
    throws java.sql.SQLException {

        // Both the function and the column name are inserted as SQL text; the two callers pass
        // only MAX or MIN.
        String query="SELECT " + _function + "(" + _columnName +
         ") AS CALCULATION FROM CENOPE_RELA_APUNTES_ESTADOS ";

        if (_where!=null && _where.trim().length()>0) {
            query += "WHERE "+_where+" ";
        }

        java.sql.Statement myStatement=_c.createStatement();
        java.sql.ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;
        // With no row, the result stays null; an aggregate over an empty match usually returns one
        // row holding SQL NULL, which getObject also turns into null.
        if (ls_rs.next()) {
            obj_result=ls_rs.getObject("CALCULATION");
            // Normalizes driver types: a NUMERIC result such as 12.50 comes back as the Double
            // 12.5, and a Timestamp comes back as a java.sql.Date with the same milliseconds.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result=new Double(
                 ((java.math.BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result=new Date(
                 ((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    //
    // maxByCriteria()
    //
    public static Object maxByCriteria(
     Connection _c,
     String _where,
     String _columnName) 
    throws java.sql.SQLException {

        // The caller must cast the returned Object according to the column type, keeping in mind
        // the conversions in functionByCriteria.
        return functionByCriteria(_c, _where, _columnName, "MAX");
    }

    //
    // minByCriteria()
    //
    public static Object minByCriteria(
     Connection _c,
     String _where,
     String _columnName) 
    throws java.sql.SQLException {

        return functionByCriteria(_c, _where, _columnName, "MIN");
    }

    //
    // newId()
    //
    public void newId(Connection _c)
        throws java.sql.SQLException {

        // Takes the next value of sequence CENOPE_SEQ_RELA_APUNT_ESTADOS from the default
        // generator, passing this class name, and stores it through the setter, which marks the
        // key as modified for the next insert.
        setIdApuntesEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
            "CENOPE_SEQ_RELA_APUNT_ESTADOS", getClass().getName(), _c));
    }

    //
    // newId() Version that takes its own connection from the pool
    //
    public void newId()
        throws java.sql.SQLException {
        // Borrows a connection from the shared Pool just for the sequence call.
        Pool refPool=Pool.getInstance();
        Connection conn=null;
        try {
            conn=refPool.getConnection();

            newId(conn);
        } finally {
            // The connection goes back to the pool even when the sequence call throws.
            if (conn!=null) refPool.freeConnection(conn);
        }
    }

    //
    // The inner class SQLIterator iterates over the query result set.
    //
    protected static class SQLIterator
        implements isf.persistence.ISQLIterator {
        /**
         * The open result set this iterator reads; it belongs to the iterator until close() is
         * called.
         */
        ResultSet rs;
        /**
         * True while the cursor is on a row not yet handed out by next().
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
            throws java.sql.SQLException {
            this.rs=_rs;
            // Moves to the first row right away, so hasNext() is already correct before any next()
            // call.
            this.ne=rs.next();
        }

        @Override
        public boolean hasNext()
            throws java.sql.SQLException {
            // Reads the cached flag and never moves the cursor, so repeated calls return the same
            // answer.
            return ne;
        }

        public Object next()
            throws java.sql.SQLException {
            if (hasNext()) {
                CenopeRelaApuntesEstados myCenopeRelaApuntesEstados=new
                 CenopeRelaApuntesEstados();
                // Builds the object from the current row before moving on, because loadResultSet
                // reads whatever row the cursor is on.
                myCenopeRelaApuntesEstados.loadResultSet(rs);
                // Moves ahead one row, so the following hasNext() reflects whether another row
                // exists.
                ne=rs.next();
                return myCenopeRelaApuntesEstados;
            } else {
                // Calling next() after the last row raises NoSuchElementException instead of
                // returning null.
                throw new java.util.NoSuchElementException();
            }
        }

        @Override
        public void close()
            throws java.sql.SQLException {
            // The statement is fetched before the result set is closed, and then both are
            // released; nothing else closes them.
            java.sql.Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
} // End of CenopeRelaApuntesEstados
