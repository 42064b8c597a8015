/*
 * Maps one row of table CENOPE_PAFU_CICLOS_TIPO_ARRANQ to an object that keeps, for each column, a
 * value, a null flag and a modified flag. Setters mark a column modified; insert and update write
 * only modified columns and then clear the flags, while loadResultSet fills every column from a
 * query row and also clears them. OPTIMIST_LOCK works as a version number: inserts write 1, and
 * update and delete match the row on key plus current lock, so a concurrent change makes them
 * throw. The static search, count, sum, max and min helpers add a caller-supplied WHERE text to
 * their SQL as is, and newId draws the primary key from a named sequence.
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
import java.util.NoSuchElementException;
import java.util.Vector;

/* TABLE:CENOPE_PAFU_CICLOS_TIPO_ARRANQ */
public class CenopePafuCiclosTipoArranq
{
//Columns

    private long    idPafuTipoArranque;
    /**
     * The null flag starts true, so a fresh object reports every column as null until it is set or
     * loaded; the modified flag starts false, so insert leaves untouched columns out of its column
     * list.
     */
    private boolean idPafuTipoArranqueNull     = true;
    private boolean idPafuTipoArranqueModified = false;


    public long getIdPafuTipoArranque() {
        return idPafuTipoArranque;
    }

    /**
     * This is the row key that update, delete and read match on; setting it also marks it
     * modified, so insert includes it.
     */
    public void setIdPafuTipoArranque(long _idPafuTipoArranque) {
        idPafuTipoArranque = _idPafuTipoArranque;

        idPafuTipoArranqueModified = true;
        idPafuTipoArranqueNull     = false;
    }
    public void setNullIdPafuTipoArranque() {
        // The value is zeroed only so the getter returns 0; insert and update decide on SQL NULL
        // from the flag, never from this value.
        idPafuTipoArranque = 0 ;

        idPafuTipoArranqueModified = true;
        idPafuTipoArranqueNull     = true;
    }

    /**
     * Sums the column over rows matching the WHERE text; SUM of no rows is SQL NULL, which JDBC
     * getDouble returns as 0.0.
     */
    public static double sumIdPafuTipoArranque(Connection _connection, java.lang.String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"ID_PAFU_TIPO_ARRANQUE");
    }

    public boolean isNullIdPafuTipoArranque() {
        return idPafuTipoArranqueNull;
    }


    private String  updateUser;
    private boolean updateUserNull     = true;
    private boolean updateUserModified = false;


    /**
     * Both a null field and the literal text "null" come back as "", so callers must use
     * isNullUpdateUser to tell an empty value from a missing one.
     */
    public String getUpdateUser() {
      if( updateUser == null ) {
      return "";
    }

      if (updateUser.equals("null")) {
        return "";
    }
        return updateUser;
    }

    /**
     * The null flag follows the argument, so setUpdateUser(null) has the same effect as
     * setNullUpdateUser.
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;

        updateUserModified = true;
        updateUserNull     = (updateUser == null);
    }
    public void setNullUpdateUser() {
        updateUser = null;

        updateUserModified = true;
        updateUserNull     = true;
    }

    public boolean isNullUpdateUser() {
        return updateUserNull;
    }


    /**
     * Version counter for optimistic locking; insert always writes 1 and update moves it forward,
     * so a value set here only matters as the lock that update and delete expect to find.
     */
    private long    optimistLock;
    private boolean optimistLockNull     = true;
    private boolean optimistLockModified = false;


    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;

        optimistLockModified = true;
        optimistLockNull     = false;
    }
    public void setNullOptimistLock() {
        optimistLock = 0 ;

        optimistLockModified = true;
        optimistLockNull     = true;
    }

    public static double sumOptimistLock(Connection _connection, java.lang.String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }


    private Date    updateDate;
    private boolean updateDateNull     = true;
    private boolean updateDateModified = false;

    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * The time of day is dropped by the helper; the null flag is derived from what the helper
     * returns, not from the argument.
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);//despreciar parte horaria

        updateDateModified = true;
        updateDateNull     = (updateDate == null);
    }
    /**
     * Keeps the time of day and stores the given Date reference itself; copy uses this variant so
     * copied dates are not truncated.
     */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;//con parte horaria

        updateDateModified = true;
        updateDateNull     = (updateDate == null);
    }
    public void setNullUpdateDate() {
        updateDate = null;

        updateDateModified = true;
        updateDateNull     = true;
    }

    public boolean isNullUpdateDate() {
        return updateDateNull;
    }


    private String  updateProgram;
    private boolean updateProgramNull     = true;
    private boolean updateProgramModified = false;


    /**
     * Same rule as getUpdateUser: null and the text "null" both read as "".
     */
    public String getUpdateProgram() {
      if( updateProgram == null ) {
      return "";
    }

      if (updateProgram.equals("null")) {
        return "";
    }
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;

        updateProgramModified = true;
        updateProgramNull     = (updateProgram == null);
    }
    public void setNullUpdateProgram() {
        updateProgram = null;

        updateProgramModified = true;
        updateProgramNull     = true;
    }

    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }


    private Date    createDate;
    private boolean createDateNull     = true;
    private boolean createDateModified = false;

    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Drops the time of day like setUpdateDate; use setCreateDateExtended to keep it.
     */
    public void setCreateDate(Date _createDate) {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);//despreciar parte horaria

        createDateModified = true;
        createDateNull     = (createDate == null);
    }
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;//con parte horaria

        createDateModified = true;
        createDateNull     = (createDate == null);
    }
    public void setNullCreateDate() {
        createDate = null;

        createDateModified = true;
        createDateNull     = true;
    }

    public boolean isNullCreateDate() {
        return createDateNull;
    }


    private String  descTipoArranque;
    private boolean descTipoArranqueNull     = true;
    private boolean descTipoArranqueModified = false;


    /**
     * Same rule as getUpdateUser: null and the text "null" both read as "".
     */
    public String getDescTipoArranque() {
      if( descTipoArranque == null ) {
      return "";
    }

      if (descTipoArranque.equals("null")) {
        return "";
    }
        return descTipoArranque;
    }

    public void setDescTipoArranque(String _descTipoArranque) {
        descTipoArranque = _descTipoArranque;

        descTipoArranqueModified = true;
        descTipoArranqueNull     = (descTipoArranque == null);
    }
    public void setNullDescTipoArranque() {
        descTipoArranque = null;

        descTipoArranqueModified = true;
        descTipoArranqueNull     = true;
    }

    public boolean isNullDescTipoArranque() {
        return descTipoArranqueNull;
    }


    /**
     * Numeric column with the same null handling as the key: a null column reads as 0 here and is
     * told apart only by isNullIdPafuCiclos.
     */
    private long    idPafuCiclos;
    private boolean idPafuCiclosNull     = true;
    private boolean idPafuCiclosModified = false;


    public long getIdPafuCiclos() {
        return idPafuCiclos;
    }

    public void setIdPafuCiclos(long _idPafuCiclos) {
        idPafuCiclos = _idPafuCiclos;

        idPafuCiclosModified = true;
        idPafuCiclosNull     = false;
    }
    public void setNullIdPafuCiclos() {
        idPafuCiclos = 0 ;

        idPafuCiclosModified = true;
        idPafuCiclosNull     = true;
    }

    public static double sumIdPafuCiclos(Connection _connection, java.lang.String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"ID_PAFU_CICLOS");
    }

    public boolean isNullIdPafuCiclos() {
        return idPafuCiclosNull;
    }


    /**
     * Numeric column with the same null handling as the key; getTipo returns 0 for a null column.
     */
    private long    tipo;
    private boolean tipoNull     = true;
    private boolean tipoModified = false;


    public long getTipo() {
        return tipo;
    }

    public void setTipo(long _tipo) {
        tipo = _tipo;

        tipoModified = true;
        tipoNull     = false;
    }
    public void setNullTipo() {
        tipo = 0 ;

        tipoModified = true;
        tipoNull     = true;
    }

    public static double sumTipo(Connection _connection, java.lang.String _where) throws SQLException {
      return sumByCriteria(_connection,_where,"TIPO");
    }

    public boolean isNullTipo() {
        return tipoNull;
    }



    /**
     * Builds the copy through the public setters, so every column of the new object is marked
     * modified whatever the source's flags were, and inserting the copy writes all columns.
     * Strings pass through the getters, so a stored "null" text is copied as "" with its null flag
     * false. Dates go through the Extended setters, so the copy keeps the time of day and refers
     * to the same Date objects.
     */
    public CenopePafuCiclosTipoArranq copy() {
        CenopePafuCiclosTipoArranq newObj = new CenopePafuCiclosTipoArranq();

        if (idPafuTipoArranqueNull) {
          newObj.setNullIdPafuTipoArranque();
        } else {
          newObj.setIdPafuTipoArranque(getIdPafuTipoArranque());
        }
        if (updateUserNull) {
          newObj.setNullUpdateUser();
        } else {
          newObj.setUpdateUser(getUpdateUser());
        }
        if (optimistLockNull) {
          newObj.setNullOptimistLock();
        } else {
          newObj.setOptimistLock(getOptimistLock());
        }
        if (updateDateNull) {
          newObj.setNullUpdateDate();
        } else {
          newObj.setUpdateDateExtended(getUpdateDate());
        }
        if (updateProgramNull) {
          newObj.setNullUpdateProgram();
        } else {
          newObj.setUpdateProgram(getUpdateProgram());
        }
        if (createDateNull) {
          newObj.setNullCreateDate();
        } else {
          newObj.setCreateDateExtended(getCreateDate());
        }
        if (descTipoArranqueNull) {
          newObj.setNullDescTipoArranque();
        } else {
          newObj.setDescTipoArranque(getDescTipoArranque());
        }
        if (idPafuCiclosNull) {
          newObj.setNullIdPafuCiclos();
        } else {
          newObj.setIdPafuCiclos(getIdPafuCiclos());
        }
        if (tipoNull) {
          newObj.setNullTipo();
        } else {
          newObj.setTipo(getTipo());
        }
        return newObj;
    }

    /**
     * Called after a successful write or a load, so a later update sends only the columns changed
     * since then.
     */
    protected void resetModifiedFlags() {
        idPafuTipoArranqueModified = false;
        updateUserModified = false;
        optimistLockModified = false;
        updateDateModified = false;
        updateProgramModified = false;
        createDateModified = false;
        descTipoArranqueModified = false;
        idPafuCiclosModified = false;
        tipoModified = false;
    }

    /**
     * Used after delete so that inserting the same object again writes every column rather than
     * only those changed before the delete.
     */
    protected void setModifiedFlags() {
        idPafuTipoArranqueModified = true;
        updateUserModified = true;
        optimistLockModified = true;
        updateDateModified = true;
        updateProgramModified = true;
        createDateModified = true;
        descTipoArranqueModified = true;
        idPafuCiclosModified = true;
        tipoModified = true;
    }

    /**
     * The column list and the parameter binding below walk the columns in the same order and skip
     * the same unmodified ones; the two sequences must stay aligned, or values bind to the wrong
     * columns. Example: with only descTipoArranque and tipo set, the SQL lists
     * "DESC_TIPO_ARRANQUE","TIPO","OPTIMIST_LOCK" with three placeholders, bound in that order.
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {

        StringBuffer strColumns  = new StringBuffer(12 * 12);
        StringBuffer strValues   = new StringBuffer(9 * 3);
        // Holds a blank before the first column and a comma after it, which gives the separator
        // without a trailing comma.
        char  cFirstTime      = ' ';

        if( idPafuTipoArranqueModified ) {
            strColumns.append(cFirstTime).append('\"').append("ID_PAFU_TIPO_ARRANQUE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( updateUserModified ) {
            strColumns.append(cFirstTime).append('\"').append("UPDATE_USER").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( updateDateModified ) {
            strColumns.append(cFirstTime).append('\"').append("UPDATE_DATE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( updateProgramModified ) {
            strColumns.append(cFirstTime).append('\"').append("UPDATE_PROGRAM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( createDateModified ) {
            strColumns.append(cFirstTime).append('\"').append("CREATE_DATE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( descTipoArranqueModified ) {
            strColumns.append(cFirstTime).append('\"').append("DESC_TIPO_ARRANQUE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( idPafuCiclosModified ) {
            strColumns.append(cFirstTime).append('\"').append("ID_PAFU_CICLOS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if( tipoModified ) {
            strColumns.append(cFirstTime).append('\"').append("TIPO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is always written, even when not modified, so every inserted row starts at
        // version 1.
        strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';

        // The numbers passed to StringBuffer are only initial capacities; the buffers grow as
        // needed.
        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_CICLOS_TIPO_ARRANQ(").append(strColumns).append(") VALUES (").append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
          ps = _connection.prepareStatement(strSentence.toString());

          if (idPafuTipoArranqueModified) {
              if (idPafuTipoArranqueNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
              } else {
                ps.setLong(iIndex,idPafuTipoArranque);
              }
              iIndex++;
          }
          if (updateUserModified) {
              if (updateUserNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
              } else {
                ps.setString(iIndex,updateUser);
              }
              iIndex++;
          }
          if (updateDateModified) {
              if (updateDateNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
              } else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
              }
              iIndex++;
          }
          if (updateProgramModified) {
              if (updateProgramNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
              } else {
                ps.setString(iIndex,updateProgram);
              }
              iIndex++;
          }
          if (createDateModified) {
              if (createDateNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
              } else {
                ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
              }
              iIndex++;
          }
          if (descTipoArranqueModified) {
              if (descTipoArranqueNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
              } else {
                ps.setString(iIndex,descTipoArranque);
              }
              iIndex++;
          }
          if (idPafuCiclosModified) {
              if (idPafuCiclosNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
              } else {
                ps.setLong(iIndex,idPafuCiclos);
              }
              iIndex++;
          }
          if (tipoModified) {
              if (tipoNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
              } else {
                ps.setLong(iIndex,tipo);
              }
              iIndex++;
          }
          // The lock placeholder is always last and always 1; the object's lock is set to 1 here,
          // before the statement runs.
          ps.setLong(iIndex,1);
          iIndex++;
          this.setOptimistLock(1);

          ps.executeUpdate();

        } finally {
          if( ps != null ) {
            ps.close();
          }
        }

        // Reached only when executeUpdate returns; if it throws, the modified flags stay as they
        // were, so a retry writes the same columns. The method returns true or throws.
        resetModifiedFlags();
        return true;
    }


    /**
     * Writes every column in a fixed order, ignoring the modified flags; each null flag decides
     * between SQL NULL and the value, and the lock is again forced to 1.
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {

        String strSentence = "INSERT INTO CENOPE_PAFU_CICLOS_TIPO_ARRANQ(ID_PAFU_TIPO_ARRANQUE,UPDATE_USER,UPDATE_DATE,UPDATE_PROGRAM,CREATE_DATE,DESC_TIPO_ARRANQUE,ID_PAFU_CICLOS,TIPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
          ps = _connection.prepareStatement(strSentence);
            if (idPafuTipoArranqueNull) {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
              ps.setLong(iIndex,idPafuTipoArranque);
            }
            iIndex++;
            if (updateUserNull) {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
              ps.setString(iIndex,updateUser);
            }
            iIndex++;
            if (updateDateNull) {
              ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
              ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if (updateProgramNull) {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
              ps.setString(iIndex,updateProgram);
            }
            iIndex++;
            if (createDateNull) {
              ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
              ps.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (descTipoArranqueNull) {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
              ps.setString(iIndex,descTipoArranque);
            }
            iIndex++;
            if (idPafuCiclosNull) {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
              ps.setLong(iIndex,idPafuCiclos);
            }
            iIndex++;
            if (tipoNull) {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
              ps.setLong(iIndex,tipo);
            }
            iIndex++;
            ps.setLong(iIndex,1);
            iIndex++;
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
          if( ps != null ) {
            ps.close();
          }
        }

        resetModifiedFlags();
        return true;
    }

    /**
     * SET lists only modified columns plus the new lock, and WHERE matches the key and the lock
     * this object last saw. When no data column is modified, no statement runs and the method
     * returns true with the lock unchanged; a change made only through setOptimistLock does not
     * count as a column to update.
     */
    public boolean update(Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException  {
        StringBuffer strSet = new StringBuffer(162);
        char  cFirstTime = ' ';

        boolean hasColumnToUpdate = false;
        // Starts at 1 but is recomputed from the current lock before binding.
        long lNextOptimistLock = 1;

        if (idPafuTipoArranqueModified) {
          strSet.append(cFirstTime).append("ID_PAFU_TIPO_ARRANQUE").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (updateUserModified) {
          strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (updateDateModified) {
          strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (updateProgramModified) {
          strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (createDateModified) {
          strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (descTipoArranqueModified) {
          strSet.append(cFirstTime).append("DESC_TIPO_ARRANQUE").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (idPafuCiclosModified) {
          strSet.append(cFirstTime).append("ID_PAFU_CICLOS").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        if (tipoModified) {
          strSet.append(cFirstTime).append("TIPO").append("=?");
          cFirstTime = ',';
          hasColumnToUpdate = true;
        }
        // Appended unconditionally, but the text is used only when some data column is modified.
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        if (hasColumnToUpdate) {

            StringBuffer strSentence = new StringBuffer(92 + strSet.length());
            // The WHERE placeholders bind the current key field and the current lock field, after
            // all SET values.
            strSentence.append("UPDATE CENOPE_PAFU_CICLOS_TIPO_ARRANQ SET ").append(strSet).append(" WHERE ID_PAFU_TIPO_ARRANQUE=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
              psUpdate = _connection.prepareStatement(strSentence.toString());
              if (idPafuTipoArranqueModified) {
                  if (idPafuTipoArranqueNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                    psUpdate.setLong(iIndex,idPafuTipoArranque);
                  }
                  iIndex++;
              }
              if (updateUserModified) {
                  if (updateUserNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                    psUpdate.setString(iIndex,updateUser);
                  }
                  iIndex++;
              }
              if (updateDateModified) {
                  if (updateDateNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(updateDate.getTime()));
                  }
                  iIndex++;
              }
              if (updateProgramModified) {
                  if (updateProgramNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                    psUpdate.setString(iIndex,updateProgram);
                  }
                  iIndex++;
              }
              if (createDateModified) {
                  if (createDateNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.DATE);
                  } else {
                    psUpdate.setTimestamp(iIndex,new java.sql.Timestamp(createDate.getTime()));
                  }
                  iIndex++;
              }
              if (descTipoArranqueModified) {
                  if (descTipoArranqueNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                  } else {
                    psUpdate.setString(iIndex,descTipoArranque);
                  }
                  iIndex++;
              }
              if (idPafuCiclosModified) {
                  if (idPafuCiclosNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                    psUpdate.setLong(iIndex,idPafuCiclos);
                  }
                  iIndex++;
              }
              if (tipoModified) {
                  if (tipoNull) {
                    psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                  } else {
                    psUpdate.setLong(iIndex,tipo);
                  }
                  iIndex++;
              }
              // The lock cycles through 1 to 99: a lock of 5 binds SET OPTIMIST_LOCK=6 with WHERE
              // OPTIMIST_LOCK=5, while 99 wraps to 1 and a null lock, read as 0, becomes 1.
              if (optimistLock < 99) {
                lNextOptimistLock = optimistLock + 1;
              } else {
                lNextOptimistLock = 1;
              }
              psUpdate.setLong(iIndex,lNextOptimistLock);
              iIndex++;
              psUpdate.setLong(iIndex,idPafuTipoArranque);
              iIndex++;
              psUpdate.setLong(iIndex,optimistLock);

              // Zero rows means no row has this key with this lock, for instance because another
              // writer advanced the lock after this object was loaded; the exception leaves the
              // object's lock and flags unchanged so the caller can reload.
              if( psUpdate.executeUpdate() == 0 ) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_TIPO_ARRANQ");
              }
            } finally {
              if( psUpdate != null ) {
                psUpdate.close();
              }
            }
            // Stored only after success, so the next update or delete matches the version now in
            // the table.
            setOptimistLock(lNextOptimistLock);

            resetModifiedFlags();
        }

        return true;
    }

    /**
     * Matches on key and lock like update, binding the fields even when their null flags are set;
     * zero rows deleted raises the same exception as a failed update.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException,GcgcCorruptedRegisterException {
        String strSentence = "DELETE FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ WHERE ID_PAFU_TIPO_ARRANQUE=? AND OPTIMIST_LOCK=?";
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
          ps = _connection.prepareStatement(strSentence);
          ps.setLong(iIndex,idPafuTipoArranque);
          iIndex++;
          ps.setLong(iIndex,optimistLock);
          iIndex++;

          int rowsDeleted = ps.executeUpdate();
          if (rowsDeleted == 0) {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_CICLOS_TIPO_ARRANQ");
          }
        } finally {
          if (ps != null) {
            ps.close();
          }
        }

        // Marks every column modified so the object can be inserted again in full.
        setModifiedFlags();

        return true;
    }

    /**
     * Returns null when no row has the key; otherwise the first matching row is loaded and comes
     * back with no column marked modified.
     */
    public static CenopePafuCiclosTipoArranq read(Connection _connection, long _idPafuTipoArranque) throws java.sql.SQLException  {
        CenopePafuCiclosTipoArranq refCenopePafuCiclosTipoArranq = new CenopePafuCiclosTipoArranq();
        PreparedStatement ps = null;
        int iIndex = 1;

          String strSentence = "SELECT * FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ WHERE ID_PAFU_TIPO_ARRANQUE=?";
          ps = _connection.prepareStatement(strSentence);
              ps.setLong(iIndex,_idPafuTipoArranque);
              iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePafuCiclosTipoArranq.loadResultSet(rs);
        } else {
            refCenopePafuCiclosTipoArranq = null;
        }
        ps.close();
        return refCenopePafuCiclosTipoArranq;
    }


    /**
     * Reads each column by name and calls wasNull right after its getter to set the null flag. The
     * date columns call getDate twice, and their null flag follows the second call. Clearing the
     * modified flags at the end means a freshly loaded object writes nothing on update until a
     * setter is called.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idPafuTipoArranque = _rs.getLong("ID_PAFU_TIPO_ARRANQUE");
        idPafuTipoArranqueNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        if( _rs.getDate("UPDATE_DATE") != null ) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());//infla fecha con cero de hh:mm:ss.ms)
        } else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        if( _rs.getDate("CREATE_DATE") != null ) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());//infla fecha con cero de hh:mm:ss.ms)
        } else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        descTipoArranque = _rs.getString("DESC_TIPO_ARRANQUE");
        descTipoArranqueNull = _rs.wasNull();
        idPafuCiclos = _rs.getLong("ID_PAFU_CICLOS");
        idPafuCiclosNull = _rs.wasNull();
        tipo = _rs.getLong("TIPO");
        tipoNull = _rs.wasNull();

        resetModifiedFlags();
    }


    /**
     * The WHERE and sort texts are added to the SQL as given, and a null or blank text leaves its
     * clause out. Example: where "TIPO=2" and sort "DESC_TIPO_ARRANQUE" give SELECT * FROM
     * CENOPE_PAFU_CICLOS_TIPO_ARRANQ WHERE TIPO=2  ORDER BY DESC_TIPO_ARRANQUE. Returns an untyped
     * Vector of loaded objects, empty when nothing matches.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ ";
        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
          query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePafuCiclosTipoArranqes = new Vector();
        while (ls_rs.next()) {
            CenopePafuCiclosTipoArranq myCenopePafuCiclosTipoArranq = new CenopePafuCiclosTipoArranq();
            myCenopePafuCiclosTipoArranq.loadResultSet(ls_rs);
            myCenopePafuCiclosTipoArranqes.addElement(myCenopePafuCiclosTipoArranq);
        }
        ls_rs.close();
        myStatement.close();

        return myCenopePafuCiclosTipoArranqes;
    }


    /**
     * Builds the same query as search but loads rows one at a time; the statement and result set
     * stay open until the caller calls close on the returned iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ ";
        if (_where != null && _where.trim().length() > 0) {
          query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
          query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePafuCiclosTipoArranqes = new SQLIterator(ls_rs);
        return itCenopePafuCiclosTipoArranqes;

    }

    /**
     * COUNT(*) always returns exactly one row, so the result of next() is not checked.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ ";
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

    /**
     * The column name is inserted into the SQL text unquoted; a NULL sum, as when no rows match,
     * comes back as 0.0.
     */
    private static double sumByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ ";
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
     * The function name and column are inserted into the SQL as given. BigDecimal results become
     * Double and Timestamp results become java.sql.Date, which drops sub-millisecond precision;
     * other types are returned as the driver gives them. Returns null when no row comes back or
     * the aggregate is SQL NULL.
     */
    private static Object functionByCriteria(Connection _connection, String _where,String _columnName,String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CICLOS_TIPO_ARRANQ ";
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
            }else if( obj_result instanceof Timestamp ) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    /**
     * Returns a Double for numeric columns, a java.sql.Date for timestamps, or null when nothing
     * matches.
     */
    public static Object maxByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
      return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    public static Object minByCriteria(Connection _connection, String _where,String _columnName) throws SQLException {
      return functionByCriteria(_connection,_where,_columnName,"MIN");
    }



    /**
     * Asks the default generator for the next value of the named sequence, passing this class
     * name, and stores it as the key, which also marks the key modified so insert includes it.
     */
    public void newId (Connection _connection) throws SQLException {
      setIdPafuTipoArranque(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_pafu_cc_tipo_arranq",this.getClass().getName(),_connection));
    }

    /**
     * Borrows a connection from the shared pool for the sequence call and returns it in the
     * finally block, so it is released even when the generator throws.
     */
    public void newId () throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
          conn = refPool.getConnection();
          newId(conn);
        } finally {
            //No olvidamos liberar la conexion
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Look-ahead iterator: the constructor already fetches the first row, and ne records whether a
     * row is waiting to be loaded.
     */
    protected static class SQLIterator implements ISQLIterator
    {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        /**
         * Loads the waiting row into a new object, then advances so hasNext reflects the following
         * row; throws NoSuchElementException once the rows are used up.
         */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePafuCiclosTipoArranq myCenopePafuCiclosTipoArranq = new CenopePafuCiclosTipoArranq();
                myCenopePafuCiclosTipoArranq.loadResultSet(rs);
                ne = rs.next(); //Adelanta un registro
                return myCenopePafuCiclosTipoArranq;
            } else {
                throw new NoSuchElementException();
            }
        }

        /**
         * The statement is obtained before the result set is closed, because JDBC's getStatement
         * throws on a closed result set; closing both releases what searchIterator left open.
         */
        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }

    }

}
