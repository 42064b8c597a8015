/*
 * Maps rows of table CENOPE_PAFU_PRESUP_CURVA_CARAC to objects with seven columns, and tracks each
 * column with three fields: a value, a null flag and a modified flag. Setters mark a column as
 * modified. insert and update build their SQL only from the modified columns, bind parameters in
 * the same fixed column order, and clear the flags once the statement succeeds. read,
 * loadResultSet and the iterator fill the fields from a row and clear the flags, while delete sets
 * every flag again. The static search, count, sum, max and min methods append the caller's where
 * and sort text verbatim to SQL, and newId takes the key from a database sequence.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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
 * A new instance has every column null and unmodified, so insert() on it writes only the columns
 * set since construction.
 */
public class CenopePafuPresupCurvaCarac {

    /**
     * Lists all seven columns in the order insertAll binds them, so the placeholder positions
     * depend on this order.
     */
    private static final String SQL_INSERT_ALL="INSERT INTO CENOPE_PAFU_PRESUP_CURVA_CARAC(ID_PRESUP_CURVA_CARAC,COLUMNA_CURVA,ID_TIPO_RESTO,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM) VALUES(?,?,?,?,?,?,?)";
    /**
     * Deletes by key alone. delete binds only the idPresupCurvaCarac field to this single
     * placeholder.
     */
    private static final String SQL_DELETE="DELETE FROM CENOPE_PAFU_PRESUP_CURVA_CARAC WHERE ID_PRESUP_CURVA_CARAC=?";
    private static final String SQL_READ="SELECT * FROM CENOPE_PAFU_PRESUP_CURVA_CARAC WHERE ID_PRESUP_CURVA_CARAC=?";

    private long idPresupCurvaCarac;
    /**
     * Starts true, so an unset id reads as 0 from the getter and counts as NULL when written.
     */
    private boolean idPresupCurvaCaracNull=true;
    /**
     * Decides whether insert and update include this column. Only the setters and setModifiedFlags
     * turn it on.
     */
    private boolean idPresupCurvaCaracModified=false;

    /**
     * Returns 0 both after setNullIdPresupCurvaCarac and when the loaded column was NULL; only
     * isNullIdPresupCurvaCarac tells these cases apart.
     */
    public long getIdPresupCurvaCarac(){
        return idPresupCurvaCarac;
    }

    public void setIdPresupCurvaCarac(long _idPresupCurvaCarac){
        idPresupCurvaCarac=_idPresupCurvaCarac;
        idPresupCurvaCaracModified=true;
        idPresupCurvaCaracNull=false;
    }

    public void setNullIdPresupCurvaCarac(){
        idPresupCurvaCarac=0;
        idPresupCurvaCaracModified=true;
        idPresupCurvaCaracNull=true;
    }

    /**
     * Runs SUM over the key column through sumByCriteria, with the caller's where text used
     * verbatim; no matching rows gives 0.0.
     */
    public static double sumIdPresupCurvaCarac(Connection _connection,String _where)
    throws SQLException{
        return sumByCriteria(_connection,_where,"ID_PRESUP_CURVA_CARAC");
    }

    public boolean isNullIdPresupCurvaCarac(){
        return idPresupCurvaCaracNull;
    }

    private String columnaCurva;
    private boolean columnaCurvaNull=true;
    private boolean columnaCurvaModified=false;

    /**
     * A null value and the literal text "null" both come back as "", so callers must use
     * isNullColumnaCurva to detect SQL NULL.
     */
    public String getColumnaCurva(){
        if(columnaCurva==null) return "";
        if(columnaCurva.equals("null")) return "";
        return columnaCurva;
    }

    public void setColumnaCurva(String _columnaCurva){
        columnaCurva=_columnaCurva;
        columnaCurvaModified=true;
        // Passing null has the same effect as setNullColumnaCurva: the column is marked modified
        // and is written as NULL.
        columnaCurvaNull=(columnaCurva==null);
    }

    public void setNullColumnaCurva(){
        columnaCurva=null;
        columnaCurvaModified=true;
        columnaCurvaNull=true;
    }

    public boolean isNullColumnaCurva(){
        return columnaCurvaNull;
    }

    private long idTipoResto;
    private boolean idTipoRestoNull=true;
    private boolean idTipoRestoModified=false;

    /**
     * Returns 0 when the column is NULL; check isNullIdTipoResto to tell this from a stored 0.
     */
    public long getIdTipoResto(){
        return idTipoResto;
    }

    public void setIdTipoResto(long _idTipoResto){
        idTipoResto=_idTipoResto;
        idTipoRestoModified=true;
        idTipoRestoNull=false;
    }

    public void setNullIdTipoResto(){
        idTipoResto=0;
        idTipoRestoModified=true;
        idTipoRestoNull=true;
    }

    public static double sumIdTipoResto(Connection _connection,String _where)
    throws SQLException{
        return sumByCriteria(_connection,_where,"ID_TIPO_RESTO");
    }

    public boolean isNullIdTipoResto(){
        return idTipoRestoNull;
    }

    private Date createDate;
    private boolean createDateNull=true;
    private boolean createDateModified=false;

    public Date getCreateDate(){
        return createDate;
    }

    /**
     * Stores the result of SQLLanguageHelper.simpleDateWithoutTime rather than the argument, and
     * takes the null flag from that result, not from the argument.
     */
    public void setCreateDate(Date _createDate){
        this.createDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified=true;
        createDateNull=(createDate==null);
    }

    /**
     * Stores the given Date reference unchanged, with no helper conversion. copy uses this setter,
     * so the copy holds the same Date value.
     */
    public void setCreateDateExtended(Date _createDate){
        this.createDate=_createDate;
        createDateModified=true;
        createDateNull=(createDate==null);
    }

    public void setNullCreateDate(){
        createDate=null;
        createDateModified=true;
        createDateNull=true;
    }

    public boolean isNullCreateDate(){
        return createDateNull;
    }

    private Date updateDate;
    private boolean updateDateNull=true;
    private boolean updateDateModified=false;

    public Date getUpdateDate(){
        return updateDate;
    }

    /**
     * Works like setCreateDate: the helper result is stored and decides the null flag.
     */
    public void setUpdateDate(Date _updateDate){
        this.updateDate = isf.persistence.SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified=true;
        updateDateNull=(updateDate==null);
    }

    /**
     * Stores the given reference as is. Both insert paths bind it as a Timestamp, so any time part
     * it carries is written.
     */
    public void setUpdateDateExtended(Date _updateDate){
        this.updateDate=_updateDate;
        updateDateModified=true;
        updateDateNull=(updateDate==null);
    }

    public void setNullUpdateDate(){
        updateDate=null;
        updateDateModified=true;
        updateDateNull=true;
    }

    public boolean isNullUpdateDate(){
        return updateDateNull;
    }

    private String updateUser;
    private boolean updateUserNull=true;
    private boolean updateUserModified=false;

    /**
     * Returns "" for both null and the text "null"; isNullUpdateUser is the reliable NULL test.
     */
    public String getUpdateUser(){
        if(updateUser==null) return "";
        if(updateUser.equals("null")) return "";
        return updateUser;
    }

    public void setUpdateUser(String _updateUser){
        updateUser=_updateUser;
        updateUserModified=true;
        updateUserNull=(updateUser==null);
    }

    public void setNullUpdateUser(){
        updateUser=null;
        updateUserModified=true;
        updateUserNull=true;
    }

    public boolean isNullUpdateUser(){
        return updateUserNull;
    }

    private String updateProgram;
    private boolean updateProgramNull=true;
    private boolean updateProgramModified=false;

    /**
     * Same mapping as the other string getters: null or "null" gives "".
     */
    public String getUpdateProgram(){
        if(updateProgram==null) return "";
        if(updateProgram.equals("null")) return "";
        return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram){
        updateProgram=_updateProgram;
        updateProgramModified=true;
        updateProgramNull=(updateProgram==null);
    }

    public void setNullUpdateProgram(){
        updateProgram=null;
        updateProgramModified=true;
        updateProgramNull=true;
    }

    public boolean isNullUpdateProgram(){
        return updateProgramNull;
    }

    /**
     * Builds a new instance column by column through the public setters, so the result is
     * independent of this object's modified flags.
     */
    public CenopePafuPresupCurvaCarac copy(){
        CenopePafuPresupCurvaCarac newObj = new CenopePafuPresupCurvaCarac();

        // Every branch calls a setter or setNull, so all seven modified flags of the copy are true
        // and insert() on it writes every column.
        if(idPresupCurvaCaracNull) newObj.setNullIdPresupCurvaCarac();
        else newObj.setIdPresupCurvaCarac(getIdPresupCurvaCarac());

        // Copies through the getter, so a non-null value equal to the text "null" arrives in the
        // copy as "".
        if(columnaCurvaNull) newObj.setNullColumnaCurva();
        else newObj.setColumnaCurva(getColumnaCurva());

        if(idTipoRestoNull) newObj.setNullIdTipoResto();
        else newObj.setIdTipoResto(getIdTipoResto());

        // Copies through the Extended setter, so no date conversion happens and the copy
        // references the same Date object as this instance.
        if(createDateNull) newObj.setNullCreateDate();
        else newObj.setCreateDateExtended(getCreateDate());

        if(updateDateNull) newObj.setNullUpdateDate();
        else newObj.setUpdateDateExtended(getUpdateDate());

        if(updateUserNull) newObj.setNullUpdateUser();
        else newObj.setUpdateUser(getUpdateUser());

        if(updateProgramNull) newObj.setNullUpdateProgram();
        else newObj.setUpdateProgram(getUpdateProgram());

        return newObj;
    }

    /**
     * Runs after a successful insert, insertAll or update and after loadResultSet, so the object
     * then matches its row and a later update only sends new changes.
     */
    protected void resetModifiedFlags(){
        idPresupCurvaCaracModified=false;
        columnaCurvaModified=false;
        idTipoRestoModified=false;
        createDateModified=false;
        updateDateModified=false;
        updateUserModified=false;
        updateProgramModified=false;
    }

    /**
     * Runs after delete, so a following insert() writes every column and recreates the whole row.
     */
    protected void setModifiedFlags(){
        idPresupCurvaCaracModified=true;
        columnaCurvaModified=true;
        idTipoRestoModified=true;
        createDateModified=true;
        updateDateModified=true;
        updateUserModified=true;
        updateProgramModified=true;
    }

    /**
     * Writes a row with only the modified columns, leaving the others to the table defaults. It
     * always returns true and throws SQLException if the statement fails.
     */
    public boolean insert(Connection _connection)
    throws SQLException{
        // Both sizes are only initial capacities; the buffers grow if the text is longer.
        StringBuffer strColumns=new StringBuffer(115);

        StringBuffer strValues=new StringBuffer(7*3);
        // Holds a space before the first column and a comma after it. For example, with only
        // COLUMNA_CURVA and UPDATE_USER modified, the lists become `
        // "COLUMNA_CURVA","UPDATE_USER"` and ` ?,?`. With no modified column, both lists stay
        // empty.
        char cFirstTime=' ';
        if(idPresupCurvaCaracModified){
            // Column names are written as double-quoted identifiers, so their case must match the
            // table exactly.
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_PRESUP_CURVA_CARAC"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }
        if(columnaCurvaModified){
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("COLUMNA_CURVA"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }
        if(idTipoRestoModified){
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("ID_TIPO_RESTO"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }
        if(createDateModified){
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("CREATE_DATE"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }
        if(updateDateModified){
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_DATE"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }
        if(updateUserModified){
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_USER"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }
        if(updateProgramModified){
            strColumns.append(cFirstTime); strColumns.append('"'); strColumns.append("UPDATE_PROGRAM"); strColumns.append('"');
            strValues.append(cFirstTime); strValues.append('?');
            cFirstTime=',';
        }

        StringBuffer strSentence=new StringBuffer(54+strColumns.length()+strValues.length());

        strSentence.append("INSERT INTO ");
        strSentence.append("CENOPE_PAFU_PRESUP_CURVA_CARAC");
        strSentence.append("(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        // Parameters are bound in the same order and under the same flags as the column list
        // above. Any column added to one list must go to the other in the same position.
        int iIndex=1;
        try{
            ps=_connection.prepareStatement(strSentence.toString());

            if(idPresupCurvaCaracModified){
                if(idPresupCurvaCaracNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,idPresupCurvaCarac);
                iIndex++;
            }
            if(columnaCurvaModified){
                if(columnaCurvaNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,columnaCurva);
                iIndex++;
            }
            if(idTipoRestoModified){
                if(idTipoRestoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
                else ps.setLong(iIndex,idTipoResto);
                iIndex++;
            }
            if(createDateModified){
                // A stored date is sent as a Timestamp, which keeps the time part, while NULL is
                // sent with type DATE.
                if(createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
                iIndex++;
            }
            if(updateDateModified){
                if(updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
                else ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
                iIndex++;
            }
            if(updateUserModified){
                if(updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,updateUser);
                iIndex++;
            }
            if(updateProgramModified){
                if(updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
                else ps.setString(iIndex,updateProgram);
                iIndex++;
            }
            ps.executeUpdate();
        }
        finally{
            if(ps != null){
                ps.close();
            }
        }
        // Runs only after executeUpdate returns. If the statement throws, the flags stay set and a
        // retry sends the same columns.
        resetModifiedFlags();
        return true;
    }

    /**
     * Writes all seven columns with the fixed statement, whatever the modified flags say. Columns
     * that were never set still have a true null flag and go in as NULL.
     */
    public boolean insertAll(Connection _connection)
    throws SQLException{

        PreparedStatement ps = null;

        int iIndex=1;
        try{
            ps=_connection.prepareStatement(SQL_INSERT_ALL);

            if(idPresupCurvaCaracNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idPresupCurvaCarac);
            iIndex++;
            if(columnaCurvaNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,columnaCurva);
            iIndex++;
            if(idTipoRestoNull) ps.setNull(iIndex,java.sql.Types.NUMERIC);
            else ps.setLong(iIndex,idTipoResto);
            iIndex++;
            if(createDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
            iIndex++;
            if(updateDateNull) ps.setNull(iIndex,java.sql.Types.DATE);
            else ps.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
            iIndex++;
            if(updateUserNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,updateUser);
            iIndex++;
            if(updateProgramNull) ps.setNull(iIndex,java.sql.Types.VARCHAR);
            else ps.setString(iIndex,updateProgram);
            iIndex++;
            ps.executeUpdate();
        }
        finally{
            if(ps != null){
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates the modified columns of the row whose key equals the current idPresupCurvaCarac. It
     * returns true even when nothing was modified and no statement runs.
     */
    public boolean update(Connection _connection)
    throws SQLException,isf.persistence.GcgcCorruptedRegisterException{

        StringBuffer strSet=new StringBuffer(129);

        char cFirstTime=' ';
        // Stays false when no flag is set; the whole statement is then skipped and the flags are
        // left as they are.
        boolean hasColumnToUpdate=false;
        if(idPresupCurvaCaracModified){
            strSet.append(cFirstTime); strSet.append("ID_PRESUP_CURVA_CARAC"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(columnaCurvaModified){
            strSet.append(cFirstTime); strSet.append("COLUMNA_CURVA"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(idTipoRestoModified){
            strSet.append(cFirstTime); strSet.append("ID_TIPO_RESTO"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(createDateModified){
            strSet.append(cFirstTime); strSet.append("CREATE_DATE"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(updateDateModified){
            strSet.append(cFirstTime); strSet.append("UPDATE_DATE"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(updateUserModified){
            strSet.append(cFirstTime); strSet.append("UPDATE_USER"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }
        if(updateProgramModified){
            strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM"); strSet.append("=?");
            cFirstTime=',';
            hasColumnToUpdate=true;
        }

        if(hasColumnToUpdate){
            // 72 is only an initial capacity for the fixed text around the SET list.
            StringBuffer strSentence=new StringBuffer(72+strSet.length());
            strSentence.append("UPDATE ");
            strSentence.append("CENOPE_PAFU_PRESUP_CURVA_CARAC");
            strSentence.append(" SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ");
            strSentence.append("ID_PRESUP_CURVA_CARAC");
            strSentence.append("=?");


            PreparedStatement psUpdate = null;

            int iIndex=1;
            try{
                psUpdate=_connection.prepareStatement(strSentence.toString());
                if(idPresupCurvaCaracModified){
                    if(idPresupCurvaCaracNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idPresupCurvaCarac);
                    iIndex++;
                }
                if(columnaCurvaModified){
                    if(columnaCurvaNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,columnaCurva);
                    iIndex++;
                }
                if(idTipoRestoModified){
                    if(idTipoRestoNull) psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                    else psUpdate.setLong(iIndex,idTipoResto);
                    iIndex++;
                }
                if(createDateModified){
                    if(createDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex,new Timestamp(createDate.getTime()));
                    iIndex++;
                }
                if(updateDateModified){
                    if(updateDateNull) psUpdate.setNull(iIndex,java.sql.Types.DATE);
                    else psUpdate.setTimestamp(iIndex,new Timestamp(updateDate.getTime()));
                    iIndex++;
                }
                if(updateUserModified){
                    if(updateUserNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,updateUser);
                    iIndex++;
                }
                if(updateProgramModified){
                    if(updateProgramNull) psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                    else psUpdate.setString(iIndex,updateProgram);
                    iIndex++;
                }
                // The WHERE key is the current field value. If the id itself was modified, this is
                // the same new value bound in SET, so the row is matched by the new id.
                psUpdate.setLong(iIndex,idPresupCurvaCarac);
                iIndex++;
                // Zero affected rows raises GcgcCorruptedRegisterException before
                // resetModifiedFlags, so the flags stay set.
                if(psUpdate.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CURVA_CARAC");
            }
            finally{
                if(psUpdate != null){
                    psUpdate.close();
                }
            }
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes the row whose key is the current idPresupCurvaCarac. If no row matches, it throws
     * GcgcCorruptedRegisterException.
     */
    public boolean delete(Connection _connection)
    throws SQLException,isf.persistence.GcgcCorruptedRegisterException{

        PreparedStatement ps = null;

        int iIndex=1;
        try{
            ps=_connection.prepareStatement(SQL_DELETE);

            ps.setLong(iIndex,idPresupCurvaCarac);
            iIndex++;
            if(ps.executeUpdate()==0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_PRESUP_CURVA_CARAC");
        }
        finally{
            if(ps != null){
                ps.close();
            }
        }
        // After a successful delete every flag is set, so the object's values can be written back
        // with insert().
        setModifiedFlags();
        return true;
    }

    /**
     * Loads one row by key, or returns null when no row matches. The returned object has all
     * modified flags cleared.
     */
    public static CenopePafuPresupCurvaCarac read(Connection _connection,long _idPresupCurvaCarac)
    throws SQLException{

        CenopePafuPresupCurvaCarac refCenopePafuPresupCurvaCarac = new CenopePafuPresupCurvaCarac();
        PreparedStatement ps = null;
        ResultSet rs = null;

        int iIndex=1;
        ps=_connection.prepareStatement(SQL_READ);

        ps.setLong(iIndex,_idPresupCurvaCarac);
        iIndex++;

        rs=ps.executeQuery();
        // Only the first row is used; the key selects at most the row with that id.
        if(rs.next()){
            refCenopePafuPresupCurvaCarac.loadResultSet(rs);
        }
        else refCenopePafuPresupCurvaCarac = null;
        ps.close();
        return refCenopePafuPresupCurvaCarac;
    }

    /**
     * Reads columns by name from the current cursor row without advancing it, which lets search
     * and SQLIterator share this method.
     */
    public void loadResultSet(ResultSet _rs)
    throws SQLException{
        // wasNull must be called right after the getter for the same column. Reordering these
        // calls would attach a null flag to the wrong column.
        idPresupCurvaCarac=_rs.getLong("ID_PRESUP_CURVA_CARAC"); idPresupCurvaCaracNull=_rs.wasNull();
        columnaCurva=_rs.getString("COLUMNA_CURVA"); columnaCurvaNull=_rs.wasNull();
        idTipoResto=_rs.getLong("ID_TIPO_RESTO"); idTipoRestoNull=_rs.wasNull();
        // getDate is read twice and wasNull reflects the second read. The null-flag assignment
        // after else is a separate statement, so it runs in both branches.
        if(_rs.getDate("CREATE_DATE") != null) createDate=new Date(_rs.getDate("CREATE_DATE").getTime());
        else createDate=null; createDateNull=_rs.wasNull();
        // Same pattern as CREATE_DATE: the value is copied into a new java.sql.Date, and the null
        // flag is set whichever branch runs.
        if(_rs.getDate("UPDATE_DATE") != null) updateDate=new Date(_rs.getDate("UPDATE_DATE").getTime());
        else updateDate=null; updateDateNull=_rs.wasNull();
        updateUser=_rs.getString("UPDATE_USER"); updateUserNull=_rs.wasNull();
        updateProgram=_rs.getString("UPDATE_PROGRAM"); updateProgramNull=_rs.wasNull();
        // Clears the flags so that a freshly loaded object has no pending changes for update.
        resetModifiedFlags();

    }

    /**
     * Returns every matching row as loaded objects in a raw Vector. A null or blank where or sort
     * omits that clause.
     */
    public static Vector search(Connection _connection,String _where,String _sort)
    throws SQLException{

        String query="SELECT * FROM CENOPE_PAFU_PRESUP_CURVA_CARAC ";
        // The where and sort strings become SQL text verbatim, so they must be valid SQL fragments
        // built by the caller.
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0){
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Vector myCenopePafuPresupCurvaCaraces=new Vector();
        while(ls_rs.next()){
            CenopePafuPresupCurvaCarac myCenopePafuPresupCurvaCarac=new CenopePafuPresupCurvaCarac();
            myCenopePafuPresupCurvaCarac.loadResultSet(ls_rs);
            myCenopePafuPresupCurvaCaraces.addElement(myCenopePafuPresupCurvaCarac);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopePafuPresupCurvaCaraces;
    }

    /**
     * Returns a lazy iterator over the matching rows. The Statement and ResultSet stay open until
     * the caller calls close on the iterator.
     */
    public static ISQLIterator searchIterator(Connection _connection,String _where,String _sort)
    throws SQLException{

        String query="SELECT * FROM CENOPE_PAFU_PRESUP_CURVA_CARAC ";
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }
        if(_sort != null && _sort.trim().length() > 0){
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ISQLIterator itCenopePafuPresupCurvaCaraces=new SQLIterator(ls_rs);
        return itCenopePafuPresupCurvaCaraces;
    }

    /**
     * COUNT(*) always yields one row, so next() is called without checking its result.
     */
    public static long countByCriteria(Connection _connection,String _where)
    throws SQLException{

        String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_CURVA_CARAC ";
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();
        return ll_recordCount;
    }

    /**
     * Used by the public sum methods. With no matching rows SUM is NULL, and getDouble then
     * returns 0.0.
     */
    private static double sumByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException{

        String query="SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_CURVA_CARAC ";
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        ls_rs.next();
        double ld_sumatory=ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();
        return ld_sumatory;
    }

    /**
     * Applies the given SQL function name to the column, so _function and _columnName are inserted
     * as raw SQL text.
     */
    private static Object functionByCriteria(Connection _connection,String _where,String _columnName,String _function)
    throws SQLException{

        String query="SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_CURVA_CARAC ";
        if(_where != null && _where.trim().length() > 0){
            query += "WHERE " + _where + " ";
        }

        Statement myStatement=_connection.createStatement();
        ResultSet ls_rs=myStatement.executeQuery(query);
        Object obj_result=null;
        if(ls_rs.next()){
            obj_result=ls_rs.getObject("CALCULATION");
            // BigDecimal results become Double and Timestamp results become java.sql.Date. Other
            // types, and null from an empty set, are returned unchanged.
            if(obj_result instanceof  java.math.BigDecimal) obj_result=new Double(((java.math.BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof java.sql.Timestamp) obj_result=new Date(((java.sql.Timestamp)obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * MAX over the caller's column; the type of the result follows the conversions in
     * functionByCriteria.
     */
    public static Object maxByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException{
        return functionByCriteria(_connection,_where,_columnName,"MAX");
    }

    public static Object minByCriteria(Connection _connection,String _where,String _columnName)
    throws SQLException{
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    /**
     * Takes the next value of sequence CENOPE_SEQ_PAFU_PRESUP_CUR_CAR from the default generator
     * and stores it as the id, which marks the id modified for insert.
     */
    public void newId(Connection _connection)
    throws SQLException{
        setIdPresupCurvaCarac(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_PRESUP_CUR_CAR",getClass().getName(),_connection));
    }

    /**
     * Borrows a connection from Pool for the sequence call and returns it in finally, including
     * when the call throws.
     */
    public void newId()
        throws SQLException{
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        }
        finally{
            if(conn != null){
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Wraps an open ResultSet and reads one row ahead, so hasNext needs no database call.
     */
    protected static class SQLIterator implements ISQLIterator{
        ResultSet rs;
        /**
         * Holds the result of the last rs.next(), telling whether the cursor sits on an unread
         * row.
         */
        boolean ne;

        public SQLIterator(ResultSet _rs)
        throws SQLException{
            this.rs=_rs;
            // Moves to the first row at construction, so an empty result gives false from the
            // first hasNext.
            ne=rs.next();
        }

        public boolean hasNext()
        throws SQLException{
            return ne;
        }

        /**
         * Loads the current row, then advances the cursor. It throws NoSuchElementException once
         * the rows are used up.
         */
        public Object next()
        throws SQLException{
            if(hasNext()){
                CenopePafuPresupCurvaCarac myCenopePafuPresupCurvaCarac=new CenopePafuPresupCurvaCarac();
                myCenopePafuPresupCurvaCarac.loadResultSet(rs);
                ne=rs.next();
                return myCenopePafuPresupCurvaCarac;
            }
            else throw new NoSuchElementException();
        }

        /**
         * Takes the statement from the result set before closing it, then closes both, which
         * releases what searchIterator opened.
         */
        public void close()
        throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
