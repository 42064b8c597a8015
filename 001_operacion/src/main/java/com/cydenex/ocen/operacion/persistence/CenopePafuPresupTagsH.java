/*
 * Maps one row of table CENOPE_PAFU_PRESUP_TAGS_H to an object and reads and writes it over JDBC.
 * Every column has a value field, a null flag and a modified flag. Setters mark a column as
 * changed, and loadResultSet plus every successful insert or update clear those marks again, so
 * insert() and update() only write the columns changed since the last sync. OPTIMIST_LOCK acts as
 * a version counter: inserts store 1, and update and delete succeed only when the stored value
 * still matches the in-memory one. Static methods run criteria queries, counts and aggregates and
 * return fresh instances loaded through loadResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

public class CenopePafuPresupTagsH
{
    /**
     * Fixed statement used by insertAll: eleven placeholders in exactly the order insertAll binds
     * them, with OPTIMIST_LOCK last, so any change to this column list must be mirrored in the
     * binding sequence.
     */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_TAGS_H(ID_PAFU_PRESUP_TAG_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,ID_PAFU_PRESUPUESTO_H,DESCRIPCION,VALOR_ON,VALOR_OFF,DES_VALORES,COD_MEDIDA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Deletes only when both the key and the version counter match; a stale counter matches zero
     * rows, which delete() turns into an exception.
     */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_TAGS_H WHERE ID_PAFU_PRESUP_TAG_H=? AND OPTIMIST_LOCK=?";
    /**
     * Single-row lookup by key, used by read(); the SELECT * result is mapped by column name in
     * loadResultSet, so column order in the table does not matter.
     */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_TAGS_H WHERE ID_PAFU_PRESUP_TAG_H=?";
    /**
     * Each column follows the same three-field pattern: the value, a Null flag that starts true so
     * a new instance is all-null, and a Modified flag that starts false so a new instance writes
     * nothing until a setter runs.
     */
    private long idPafuPresupTagH;
    private boolean idPafuPresupTagHNull = true;
    private boolean idPafuPresupTagHModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    /**
     * Held as java.sql.Date but bound as a Timestamp built from its milliseconds in every write,
     * so any time part stored here reaches the database.
     */
    private java.sql.Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    /**
     * Version counter for the optimistic check: insert sets it to 1, update moves it forward after
     * a successful write, and update and delete put the current value in their WHERE clause.
     */
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long idPafuPresupuestoH;
    private boolean idPafuPresupuestoHNull = true;
    private boolean idPafuPresupuestoHModified = false;
    private String descripcion;
    private boolean descripcionNull = true;
    private boolean descripcionModified = false;
    private String valorOn;
    private boolean valorOnNull = true;
    private boolean valorOnModified = false;
    private String valorOff;
    private boolean valorOffNull = true;
    private boolean valorOffModified = false;
    private String desValores;
    private boolean desValoresNull = true;
    private boolean desValoresModified = false;
    private long codMedida;
    private boolean codMedidaNull = true;
    private boolean codMedidaModified = false;
/**
 * <p>
 * Getters & Setters for idPafuPresupTagH (ID_PAFU_PRESUP_TAG_H)
*/
    public long getIdPafuPresupTagH()
    {
        return this.idPafuPresupTagH;
    }
    /**
     * A primitive cannot carry SQL NULL, so this setter always clears the null flag; 0 is stored
     * as a real zero, not as NULL.
     */
    public void setIdPafuPresupTagH(long _idPafuPresupTagH)
    {
        this.idPafuPresupTagH = _idPafuPresupTagH;
        this.idPafuPresupTagHModified = true;
        this.idPafuPresupTagHNull = false;
    }
    public void setNullIdPafuPresupTagH()
    {
        // The value becomes 0 only as a placeholder; writes look at the null flag and bind SQL
        // NULL, so getIdPafuPresupTagH() returning 0 does not tell a real zero apart from NULL.
        this.idPafuPresupTagH = 0;
        this.idPafuPresupTagHModified = true;
        this.idPafuPresupTagHNull = true;
    }
    public static double sumIdPafuPresupTagH(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        // Runs SELECT SUM(ID_PAFU_PRESUP_TAG_H) with the caller's WHERE fragment pasted in
        // verbatim; returns 0.0 when no row matches, because SUM then yields NULL and getDouble
        // maps NULL to 0.
        return sumByCriteria(_connection,_where,"ID_PAFU_PRESUP_TAG_H");
    }
    public boolean isNullIdPafuPresupTagH()
    {
        return this.idPafuPresupTagHNull;
    }
/**
 * <p>
 * Getters & Setters for updateProgram (UPDATE_PROGRAM)
*/
    public String getUpdateProgram()
    {
        // Callers never get null from this getter: both a Java null and the four-character text
        // "null" come back as "", so use isNullUpdateProgram() to tell a real NULL apart from an
        // empty value.
        if (this.updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return this.updateProgram;
    }
    public void setUpdateProgram(String _updateProgram)
    {
        this.updateProgram = _updateProgram;
        this.updateProgramModified = true;
        // Passing null here has the same effect as setNullUpdateProgram(): the column is marked
        // modified and will be written as SQL NULL.
        this.updateProgramNull = (this.updateProgram == null);
    }
    public void setNullUpdateProgram()
    {
        this.updateProgram = null;
        this.updateProgramModified = true;
        this.updateProgramNull = true;
    }
    public boolean isNullUpdateProgram()
    {
        // Reports the flag, not the content, so it can be false while getUpdateProgram() returns
        // "" (for an empty string or the text "null").
        return this.updateProgramNull;
    }
/**
 * <p>
 * Getters & Setters for updateUser (UPDATE_USER)
*/
    public String getUpdateUser()
    {
        if (this.updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return this.updateUser;
    }
    public void setUpdateUser(String _updateUser)
    {
        this.updateUser = _updateUser;
        this.updateUserModified = true;
        this.updateUserNull = (this.updateUser == null);
    }
    public void setNullUpdateUser()
    {
        this.updateUser = null;
        this.updateUserModified = true;
        this.updateUserNull = true;
    }
    public boolean isNullUpdateUser()
    {
        return this.updateUserNull;
    }
/**
 * <p>
 * Getters & Setters for createDate (CREATE_DATE)
*/
    public java.sql.Date getCreateDate()
    {
        return this.createDate;
    }
    public void setCreateDate(java.sql.Date _createDate)
    {
        // Routes the value through SQLLanguageHelper.simpleDateWithoutTime before storing it, and
        // the null flag is derived from that helper's result, not from the argument;
        // setCreateDateExtended stores the argument untouched.
        this.createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
        // Stores the date exactly as given; copy() uses this variant so the duplicate keeps the
        // source value without passing it through the helper again.
        this.createDate = _createDate;
        this.createDateModified = true;
        this.createDateNull = (this.createDate == null);
    }
    public void setNullCreateDate()
    {
        this.createDate = null;
        this.createDateModified = true;
        this.createDateNull = true;
    }
    public boolean isNullCreateDate()
    {
        return this.createDateNull;
    }
/**
 * <p>
 * Getters & Setters for optimistLock (OPTIMIST_LOCK)
*/
    public long getOptimistLock()
    {
        return this.optimistLock;
    }
    public void setOptimistLock(long _optimistLock)
    {
        // Normally only insert, insertAll and update call this; changing it by hand changes which
        // stored version update() and delete() expect, and makes them throw when it no longer
        // matches the row.
        this.optimistLock = _optimistLock;
        this.optimistLockModified = true;
        this.optimistLockNull = false;
    }
    public void setNullOptimistLock()
    {
        this.optimistLock = 0;
        this.optimistLockModified = true;
        this.optimistLockNull = true;
    }
    public static double sumOptimistLock(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        // Same aggregate path as the other sum methods; the result is a double even though the
        // column is read as a long elsewhere.
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }
    public boolean isNullOptimistLock()
    {
        return this.optimistLockNull;
    }
/**
 * <p>
 * Getters & Setters for idPafuPresupuestoH (ID_PAFU_PRESUPUESTO_H)
*/
    public long getIdPafuPresupuestoH()
    {
        return this.idPafuPresupuestoH;
    }
    public void setIdPafuPresupuestoH(long _idPafuPresupuestoH)
    {
        this.idPafuPresupuestoH = _idPafuPresupuestoH;
        this.idPafuPresupuestoHModified = true;
        this.idPafuPresupuestoHNull = false;
    }
    public void setNullIdPafuPresupuestoH()
    {
        this.idPafuPresupuestoH = 0;
        this.idPafuPresupuestoHModified = true;
        this.idPafuPresupuestoHNull = true;
    }
    public static double sumIdPafuPresupuestoH(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        // Sums the ID_PAFU_PRESUPUESTO_H column over the rows selected by the raw WHERE fragment;
        // 0.0 when nothing matches.
        return sumByCriteria(_connection,_where,"ID_PAFU_PRESUPUESTO_H");
    }
    public boolean isNullIdPafuPresupuestoH()
    {
        return this.idPafuPresupuestoHNull;
    }
/**
 * <p>
 * Getters & Setters for descripcion (DESCRIPCION)
*/
    public String getDescripcion()
    {
        if (this.descripcion == null) {
            return "";
        }
        if (descripcion.equals("null")) {
            return "";
        }
        return this.descripcion;
    }
    public void setDescripcion(String _descripcion)
    {
        this.descripcion = _descripcion;
        this.descripcionModified = true;
        this.descripcionNull = (this.descripcion == null);
    }
    public void setNullDescripcion()
    {
        this.descripcion = null;
        this.descripcionModified = true;
        this.descripcionNull = true;
    }
    public boolean isNullDescripcion()
    {
        return this.descripcionNull;
    }
/**
 * <p>
 * Getters & Setters for valorOn (VALOR_ON)
*/
    public String getValorOn()
    {
        // Same mapping as the other string getters: null and the literal text "null" both become
        // "".
        if (this.valorOn == null) {
            return "";
        }
        if (valorOn.equals("null")) {
            return "";
        }
        return this.valorOn;
    }
    public void setValorOn(String _valorOn)
    {
        this.valorOn = _valorOn;
        this.valorOnModified = true;
        this.valorOnNull = (this.valorOn == null);
    }
    public void setNullValorOn()
    {
        this.valorOn = null;
        this.valorOnModified = true;
        this.valorOnNull = true;
    }
    public boolean isNullValorOn()
    {
        return this.valorOnNull;
    }
/**
 * <p>
 * Getters & Setters for valorOff (VALOR_OFF)
*/
    public String getValorOff()
    {
        if (this.valorOff == null) {
            return "";
        }
        if (valorOff.equals("null")) {
            return "";
        }
        return this.valorOff;
    }
    public void setValorOff(String _valorOff)
    {
        this.valorOff = _valorOff;
        this.valorOffModified = true;
        this.valorOffNull = (this.valorOff == null);
    }
    public void setNullValorOff()
    {
        this.valorOff = null;
        this.valorOffModified = true;
        this.valorOffNull = true;
    }
    public boolean isNullValorOff()
    {
        return this.valorOffNull;
    }
/**
 * <p>
 * Getters & Setters for desValores (DES_VALORES)
*/
    public String getDesValores()
    {
        if (this.desValores == null) {
            return "";
        }
        if (desValores.equals("null")) {
            return "";
        }
        return this.desValores;
    }
    public void setDesValores(String _desValores)
    {
        this.desValores = _desValores;
        this.desValoresModified = true;
        this.desValoresNull = (this.desValores == null);
    }
    public void setNullDesValores()
    {
        this.desValores = null;
        this.desValoresModified = true;
        this.desValoresNull = true;
    }
    public boolean isNullDesValores()
    {
        return this.desValoresNull;
    }
/**
 * <p>
 * Getters & Setters for codMedida (COD_MEDIDA)
*/
    public long getCodMedida()
    {
        // Returns 0 for a NULL column as well as for a stored zero; check isNullCodMedida() when
        // the difference matters.
        return this.codMedida;
    }
    public void setCodMedida(long _codMedida)
    {
        this.codMedida = _codMedida;
        this.codMedidaModified = true;
        this.codMedidaNull = false;
    }
    public void setNullCodMedida()
    {
        this.codMedida = 0;
        this.codMedidaModified = true;
        this.codMedidaNull = true;
    }
    public static double sumCodMedida(java.sql.Connection _connection, String _where)
            throws java.sql.SQLException
    {
        // Sum of COD_MEDIDA over the rows the WHERE fragment selects, via sumByCriteria.
        return sumByCriteria(_connection,_where,"COD_MEDIDA");
    }
    public boolean isNullCodMedida()
    {
        return this.codMedidaNull;
    }
/**
 * <p>
 * Copy this instance of CenopePafuPresupTagsH to other instance
*/
    public CenopePafuPresupTagsH copy()
    {
        // Builds a detached duplicate through the public setters, so every column in the new
        // object, null or not, ends up with its modified flag set; an insert() on the copy
        // therefore writes all columns, including the ones that are NULL.
        CenopePafuPresupTagsH newObj = new CenopePafuPresupTagsH();
        if (idPafuPresupTagHNull) {
            newObj.setNullIdPafuPresupTagH();
        } else {
            newObj.setIdPafuPresupTagH(this.getIdPafuPresupTagH());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            // Copies through the getter, so a source value of null-flagged-false text "null"
            // arrives in the copy as "", not as "null".
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            // The version counter is copied too, so update() or delete() on the copy is checked
            // against the same stored version as the source.
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (idPafuPresupuestoHNull) {
            newObj.setNullIdPafuPresupuestoH();
        } else {
            newObj.setIdPafuPresupuestoH(this.getIdPafuPresupuestoH());
        }
        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(this.getDescripcion());
        }
        if (valorOnNull) {
            newObj.setNullValorOn();
        } else {
            newObj.setValorOn(this.getValorOn());
        }
        if (valorOffNull) {
            newObj.setNullValorOff();
        } else {
            newObj.setValorOff(this.getValorOff());
        }
        if (desValoresNull) {
            newObj.setNullDesValores();
        } else {
            newObj.setDesValores(this.getDesValores());
        }
        if (codMedidaNull) {
            newObj.setNullCodMedida();
        } else {
            newObj.setCodMedida(this.getCodMedida());
        }
        // The copy holds the same key and version as the source, so writing both objects to the
        // database means the second update or delete finds a changed counter and throws.
        return newObj;
    }
/**
 * <p>
 * Reset modified flags
*/
    protected void resetModifiedFlags()
    {
        // Called after a successful write or a load, marking the object as in sync with its row; a
        // later update() then has nothing to send until a setter runs.
        this.idPafuPresupTagHModified = false;
        this.updateProgramModified = false;
        this.updateUserModified = false;
        this.createDateModified = false;
        this.optimistLockModified = false;
        this.idPafuPresupuestoHModified = false;
        this.descripcionModified = false;
        this.valorOnModified = false;
        this.valorOffModified = false;
        this.desValoresModified = false;
        this.codMedidaModified = false;
    }
/**
 * <p>
 * Set all flags to modified
*/
    protected void setModifiedFlags()
    {
        // Used after delete(): with every column marked, a following insert() would write the
        // whole object back, NULL columns included.
        this.idPafuPresupTagHModified = true;
        this.updateProgramModified = true;
        this.updateUserModified = true;
        this.createDateModified = true;
        this.optimistLockModified = true;
        this.idPafuPresupuestoHModified = true;
        this.descripcionModified = true;
        this.valorOnModified = true;
        this.valorOffModified = true;
        this.desValoresModified = true;
        this.codMedidaModified = true;
    }
/**
 * <p>
 * Insert this instance
*/
    public boolean insert(java.sql.Connection _connection)
            throws java.sql.SQLException
    {
        // The two buffers collect the quoted column list and the matching "?" list; the numbers
        // are only starting capacities and StringBuffer grows past them as needed.
        StringBuffer strColumns = new StringBuffer(172);
        StringBuffer strValues = new StringBuffer(33);
        // Separator trick: the first column is preceded by a space, every later one by a comma.
        // For example, with only the key and DESCRIPCION modified, the columns become '
        // "ID_PAFU_PRESUP_TAG_H","DESCRIPCION","OPTIMIST_LOCK"' and the values ' ?,?,?'.
        char cFirstTime = ' ';
        if (idPafuPresupTagHModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_PRESUP_TAG_H");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // Every block in this method checks only the Modified flag; a column modified to null is
        // still listed and later bound as SQL NULL.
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
        if (idPafuPresupuestoHModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_PAFU_PRESUPUESTO_H");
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
        if (valorOnModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VALOR_ON");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (valorOffModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("VALOR_OFF");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (desValoresModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DES_VALORES");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codMedidaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("COD_MEDIDA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        // OPTIMIST_LOCK is appended unconditionally and last, whatever its own modified flag says,
        // so every insert creates the row at version 1.
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        // Column names are wrapped in double quotes, which in SQL makes them case-sensitive
        // identifiers; they must match the table's upper-case names exactly.
        StringBuffer strSentence = new StringBuffer(49 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TAGS_H(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Binding must walk the columns in the same order and with the same Modified tests as
            // the list above; iIndex keeps the placeholder position in step, and any mismatch
            // shifts every later value.
            ps = _connection.prepareStatement(strSentence.toString());
            if (idPafuPresupTagHModified) {
                if (idPafuPresupTagHNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuPresupTagH);
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateProgram);
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, updateUser);
                }
                iIndex++;
            }
            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex,java.sql.Types.DATE);
                } else {
                    // The Date is widened to a Timestamp from its millisecond value, so the bound
                    // value carries the same instant the field holds.
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            if (idPafuPresupuestoHModified) {
                if (idPafuPresupuestoHNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPafuPresupuestoH);
                }
                iIndex++;
            }
            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcion);
                }
                iIndex++;
            }
            if (valorOnModified) {
                if (valorOnNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, valorOn);
                }
                iIndex++;
            }
            if (valorOffModified) {
                if (valorOffNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, valorOff);
                }
                iIndex++;
            }
            if (desValoresModified) {
                if (desValoresNull) {
                    ps.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desValores);
                }
                iIndex++;
            }
            if (codMedidaModified) {
                if (codMedidaNull) {
                    ps.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, codMedida);
                }
                iIndex++;
            }
            // The final placeholder is the version counter, always 1 for a fresh row; the
            // in-memory counter is set to match before executing.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            // If executeUpdate throws, the object already holds version 1 but keeps its modified
            // flags, because the reset below is skipped.
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        // Only reached after a successful execute; it also clears the modified flag that
        // setOptimistLock(1) just set.
        resetModifiedFlags();
        return true;
    }
/**
 * <p>
 * Insert all columns of this instance
*/
    public boolean insertAll(java.sql.Connection _connection)
            throws java.sql.SQLException
    {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Writes every column from the fixed SQL_INSERT_ALL text, ignoring modified flags;
            // each column is bound from its null flag, so unset columns go in as SQL NULL.
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idPafuPresupTagHNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPafuPresupTagH);
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateProgram);
            }
            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, updateUser);
            }
            iIndex++;
            // CREATE_DATE uses java.sql.Types.DATE for NULL but a Timestamp for real values, the
            // same pairing as insert() and update().
            if (createDateNull) {
                ps.setNull(iIndex,java.sql.Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (idPafuPresupuestoHNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPafuPresupuestoH);
            }
            iIndex++;
            if (descripcionNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }
            iIndex++;
            if (valorOnNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, valorOn);
            }
            iIndex++;
            if (valorOffNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, valorOff);
            }
            iIndex++;
            if (desValoresNull) {
                ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
                ps.setString(iIndex, desValores);
            }
            iIndex++;
            if (codMedidaNull) {
                ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
                ps.setLong(iIndex, codMedida);
            }
            iIndex++;
            // As in insert(), the row always starts at version 1 and the object is updated to
            // match before the execute runs.
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            ps.executeUpdate();
        } finally {
            if (ps != null) ps.close();
        }
        resetModifiedFlags();
        return true;
    }
/**
 * <p>
 * Update all modified columns
*/
    public boolean update(java.sql.Connection _connection)
            throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        // Builds SET entries for modified columns only, then always adds OPTIMIST_LOCK; the
        // starting capacity is just an initial size for the buffer.
        StringBuffer strSet = new StringBuffer(194);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        // Holds the version the row will get if the update succeeds; it is only copied into the
        // object after a nonzero row count.
        long lNextOptimistLock = 1;
        if (idPafuPresupTagHModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_PRESUP_TAG_H");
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
        if (idPafuPresupuestoHModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PAFU_PRESUPUESTO_H");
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
        if (valorOnModified) {
            strSet.append(cFirstTime);
            strSet.append("VALOR_ON");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (valorOffModified) {
            strSet.append(cFirstTime);
            strSet.append("VALOR_OFF");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desValoresModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_VALORES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codMedidaModified) {
            strSet.append(cFirstTime);
            strSet.append("COD_MEDIDA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // The version column is appended after the data columns, so its placeholder sits after
        // them in the binding order too.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        // When no data column is modified nothing is executed, the version stays put and the
        // method still returns true; a change only to the version counter never triggers a write.
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(86 + strSet.length());
            strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TAGS_H SET ");
            strSentence.append(strSet);
            // The WHERE clause holds two trailing placeholders: the key and the version the object
            // expects the row to have.
            strSentence.append(" WHERE ID_PAFU_PRESUP_TAG_H=? AND OPTIMIST_LOCK=?");
            java.sql.PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idPafuPresupTagHModified) {
                    if (idPafuPresupTagHNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idPafuPresupTagH);
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateProgram);
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.updateUser);
                    }
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if (idPafuPresupuestoHModified) {
                    if (idPafuPresupuestoHNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
                    }
                    iIndex++;
                }
                if (descripcionModified) {
                    if (descripcionNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.descripcion);
                    }
                    iIndex++;
                }
                if (valorOnModified) {
                    if (valorOnNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.valorOn);
                    }
                    iIndex++;
                }
                if (valorOffModified) {
                    if (valorOffNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.valorOff);
                    }
                    iIndex++;
                }
                if (desValoresModified) {
                    if (desValoresNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, this.desValores);
                    }
                    iIndex++;
                }
                if (codMedidaModified) {
                    if (codMedidaNull) {
                        psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, this.codMedida);
                    }
                    iIndex++;
                }
                // The counter cycles through 1..99: for example 5 becomes 6, while 99 (or anything
                // above it) wraps back to 1.
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                // The key bound here is the id field as it stands now, which is the same value
                // bound in SET when the id was modified.
                psUpdate.setLong(iIndex, this.idPafuPresupTagH);
                iIndex++;
                // The current in-memory version, not the new one, goes into the WHERE check, so a
                // row changed by another writer since this object was loaded no longer matches.
                psUpdate.setLong(iIndex, this.optimistLock);
                // Zero affected rows means either no row with this key or a version mismatch; both
                // surface as the same exception and leave the object's version and flags
                // untouched.
                if (psUpdate.executeUpdate() == 0) {
                    throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TAGS_H");
                }
            } finally {
                if (psUpdate != null) psUpdate.close();
            }
            // Only after a successful execute does the object adopt the new version and clear its
            // flags, so a retry after an exception resends the same columns.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }
/**
 * <p>
 * Delete this instance
*/
    public boolean delete(java.sql.Connection _connection)
            throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException
    {
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        try {
            // Needs a key and the current version; an object that was never loaded or inserted
            // carries version 0 and so matches only a row stored with version 0.
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idPafuPresupTagH);
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            // Zero deleted rows, from a missing key or a changed version, is reported with the
            // same exception type that update() uses.
            if (ps.executeUpdate() == 0) {
                throw new isf.persistence.GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_TAGS_H");
            }
        } finally {
            if (ps != null) ps.close();
        }
        // Marking every column as modified lets the same object be re-inserted in full with
        // insert(); the in-memory values, key and version are left as they were.
        setModifiedFlags();
        return true;
    }
/**
 * <p>
 * Get CenopePafuPresupTagsH from the index
*/
    public static CenopePafuPresupTagsH read(java.sql.Connection _connection,long _idPafuPresupTagH)
            throws java.sql.SQLException
    {
        // Static lookup by key: returns a loaded instance, or null when no row has that key.
        CenopePafuPresupTagsH refCenopePafuPresupTagsH = new CenopePafuPresupTagsH();
        java.sql.PreparedStatement ps = null;
        int iIndex = 1;
        {
            ps = _connection.prepareStatement(SQL_READ);
            ps.setLong(iIndex, _idPafuPresupTagH);
            iIndex++;
            // The result set is not closed separately; closing the statement below closes its
            // current result set under JDBC rules.
            java.sql.ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                refCenopePafuPresupTagsH.loadResultSet(rs);
            } else {
                // Callers must check for null; there is no exception for a missing row.
                refCenopePafuPresupTagsH = null;
            }
            ps.close();
        }
        return refCenopePafuPresupTagsH;
    }
/**
 * <p>
 * Read one row of the table and store in this instance
*/
    public void loadResultSet(java.sql.ResultSet _rs)
            throws java.sql.SQLException
    {
        // Each wasNull() call reports on the column read just before it, so every getter here must
        // stay directly followed by its own wasNull().
        this.idPafuPresupTagH = _rs.getLong("ID_PAFU_PRESUP_TAG_H");
        this.idPafuPresupTagHNull = _rs.wasNull();
        this.updateProgram = _rs.getString("UPDATE_PROGRAM");
        this.updateProgramNull = _rs.wasNull();
        this.updateUser = _rs.getString("UPDATE_USER");
        this.updateUserNull = _rs.wasNull();
        // The column is read twice on the non-null path; the copy built with new java.sql.Date
        // keeps the object independent of the driver's returned instance.
        if (_rs.getDate("CREATE_DATE") != null) {
            this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            this.createDate = null;
        }        
        // wasNull here refers to the last getDate call above, which is the one in the if test when
        // the column is NULL and the one in the constructor otherwise; both describe the same
        // column.
        this.createDateNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
        this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
        this.idPafuPresupuestoHNull = _rs.wasNull();
        // Strings are stored exactly as the driver returns them, including the text "null"; only
        // the getters map that text to "".
        this.descripcion = _rs.getString("DESCRIPCION");
        this.descripcionNull = _rs.wasNull();
        this.valorOn = _rs.getString("VALOR_ON");
        this.valorOnNull = _rs.wasNull();
        this.valorOff = _rs.getString("VALOR_OFF");
        this.valorOffNull = _rs.wasNull();
        this.desValores = _rs.getString("DES_VALORES");
        this.desValoresNull = _rs.wasNull();
        this.codMedida = _rs.getLong("COD_MEDIDA");
        this.codMedidaNull = _rs.wasNull();
        // A freshly loaded object counts as in sync with its row, so an immediate update() sends
        // nothing.
        resetModifiedFlags();
    }
/**
 * <p>
 * Return a Vector of CenopePafuPresupTagsHes
*/
    public static java.util.Vector search(java.sql.Connection _connection, String _where,String _sort)
                  throws java.sql.SQLException
      {
      // The WHERE and ORDER BY fragments are pasted into the SQL unchanged, so callers pass SQL
      // text, for example "COD_MEDIDA = 3" and "DESCRIPCION"; blank or null fragments are skipped.
      String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TAGS_H ";
      if ((_where != null) && (_where.trim().length() > 0)) { query += "WHERE " + _where + " "; }
      if ((_sort != null) && (_sort.trim().length() > 0)) { query += " ORDER BY " + _sort + " "; }
      // A plain Statement is used because the criteria arrive as SQL text and there are no
      // placeholders to bind.
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      // The raw Vector holds CenopePafuPresupTagsH instances; with no matching rows it is returned
      // empty, never null.
      java.util.Vector myCenopePafuPresupTagsHes = new java.util.Vector();
      while (ls_rs.next())
         {
         CenopePafuPresupTagsH myCenopePafuPresupTagsH = new CenopePafuPresupTagsH();
         myCenopePafuPresupTagsH.loadResultSet(ls_rs);
         myCenopePafuPresupTagsHes.addElement(myCenopePafuPresupTagsH);
         }
      // All rows are read into memory before the cursor and statement are closed, unlike
      // searchIterator, which leaves them open.
      ls_rs.close();
      myStatement.close();
      return myCenopePafuPresupTagsHes;
      }
/**
 * <p>
 * Return an iterator with CenopePafuPresupTagsHes
*/
    public static isf.persistence.ISQLIterator searchIterator(java.sql.Connection _connection, String _where,String _sort)
                  throws java.sql.SQLException
      {
      // Builds the same query text as search(), but hands the open cursor to an iterator instead
      // of reading every row up front.
      String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TAGS_H ";
      if ((_where != null) && (_where.trim().length() > 0)) { query += "WHERE " + _where + " "; }
      if ((_sort != null) && (_sort.trim().length() > 0)) { query += " ORDER BY " + _sort + " "; }
      java.sql.Statement myStatement = _connection.createStatement();
      java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
      // The statement stays open after this method returns; the caller must call close() on the
      // iterator to release both the result set and its statement.
      isf.persistence.ISQLIterator itCenopePafuPresupTagsHes = new SQLIterator(ls_rs);
      return itCenopePafuPresupTagsHes;
      }
    /**
     * Read-ahead iterator over a live result set: one row is always fetched in advance so
     * hasNext() needs no database call.
     */
    protected static class SQLIterator implements isf.persistence.ISQLIterator
      {
        java.sql.ResultSet rs;
        /**
         * True while the cursor sits on a row that next() has not yet returned.
         */
        boolean ne;
        public SQLIterator(java.sql.ResultSet _rs)
            throws java.sql.SQLException
            {
                rs = _rs;
                // The constructor already moves to the first row; for an empty result hasNext() is
                // false straight away.
                ne = rs.next();
            }
        public boolean hasNext()
            throws java.sql.SQLException
            { 
                return ne; 
            }
        public Object next()
            throws java.sql.SQLException
            {
                // Trace with two rows: after construction ne is true; the first next() loads row 1
                // and advances (ne true), the second loads row 2 and advances (ne false), and a
                // third call throws NoSuchElementException.
                if (hasNext()) {
                    CenopePafuPresupTagsH myCenopePafuPresupTagsH = new CenopePafuPresupTagsH();
                    myCenopePafuPresupTagsH.loadResultSet(rs);
                    // The row is loaded before advancing, because loadResultSet reads whichever
                    // row the cursor currently points at.
                    ne = rs.next();
                    return myCenopePafuPresupTagsH;
                }
                else 
                    throw new java.util.NoSuchElementException();
            }
        public void close()
            throws java.sql.SQLException
            {
                // The statement is fetched before the result set is closed so both can be
                // released; close() is the only place the statement from searchIterator is closed.
                java.sql.Statement st = rs.getStatement();
                rs.close();
                st.close();
            }
      }
/**
 * <p>
 * Return count of query
*/
    public static long countByCriteria(java.sql.Connection _pooledConnection, String _where)
            throws java.sql.SQLException
    {
        // The WHERE fragment is pasted in as raw SQL text, as in search(); a null or blank
        // fragment counts the whole table.
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TAGS_H ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _pooledConnection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        // COUNT(*) always yields exactly one row, even when no rows match, so the result of next()
        // is not checked.
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }
/**
 * <p>
 * Return SUM of query
*/
    private static double sumByCriteria(java.sql.Connection _pooledConnection, String _where, String _columnName)
            throws java.sql.SQLException
    {
        // The column name and WHERE fragment are concatenated into the SQL as given; the public
        // sum methods pass fixed column names.
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TAGS_H ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _pooledConnection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();
        // SUM over no matching rows gives SQL NULL, which getDouble returns as 0.0, so callers
        // cannot tell "no rows" from a true zero.
        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }
/**
 * <p>
 * Return function of query
*/
    private static Object functionByCriteria(java.sql.Connection _pooledConnection, String _where, String _columnName, String _function)
            throws java.sql.SQLException
    {
        // Generic aggregate helper: the function name and column are inserted as text, so any
        // single-argument aggregate the database knows can be run; maxByCriteria and minByCriteria
        // pass MAX and MIN.
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TAGS_H ";
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += "WHERE " + _where + " ";
        }
        java.sql.Statement myStatement = _pooledConnection.createStatement();
        java.sql.ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        // Returns null when the query yields no row or the aggregate is NULL, for example MAX over
        // zero matching rows.
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            // Numeric results that arrive as BigDecimal are turned into Double; other numeric
            // types pass through as the driver returned them.
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }
/**
 * <p>
 * Return MAX of query
*/
    public static Object maxByCriteria(java.sql.Connection _pooledConnection, String _where, String _columnName)
            throws java.sql.SQLException
    {
        // MAX of any column the caller names, with the result type decided by functionByCriteria's
        // conversions.
        return functionByCriteria(_pooledConnection,_where,_columnName,"MAX");
    }
/**
 * <p>
 * Return MIN of query
*/
    public static Object minByCriteria(java.sql.Connection _pooledConnection, String _where, String _columnName)
            throws java.sql.SQLException
    {
        // MIN counterpart of maxByCriteria, sharing the same null and type rules.
        return functionByCriteria(_pooledConnection,_where,_columnName,"MIN");
    }
/**
 * <p>
 * New id from sequence
*/
    public void newId(java.sql.Connection _pooledConnection)
            throws java.sql.SQLException
    {
        // Takes the next key from a database sequence and stores it through the setter, which also
        // marks the key as modified so insert() will write it.
        java.sql.ResultSet rs = null;
        java.sql.Statement st = null;
        try {
            st = _pooledConnection.createStatement();
            // NEXTVAL on a sequence selected FROM DUAL is Oracle syntax; each call consumes one
            // value even if the row is never inserted.
            rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_TAGS_H.NEXTVAL FROM DUAL");
            // If the query returns no row the key is left unchanged, with no error raised.
            if (rs.next()) setIdPafuPresupTagH(rs.getLong(1));
            rs.close();
        } finally {
            if (st != null) st.close();
        }
    }
/**
 * <p>
 * New id from sequence
*/
    public void newId()
            throws java.sql.SQLException
    {
        // Variant that borrows its own connection from the shared isf.db.Pool, so the sequence
        // read does not take part in the caller's connection or transaction.
        isf.db.Pool refPool = isf.db.Pool.getInstance();
        java.sql.Connection pooledConnection = null;
        try {
            pooledConnection = refPool.getConnection();
            newId(pooledConnection);
        } finally {
            // The connection is handed back to the pool in finally, so it is returned even when
            // the sequence query throws.
            if (pooledConnection != null) refPool.freeConnection(pooledConnection);
        }
    }
}
