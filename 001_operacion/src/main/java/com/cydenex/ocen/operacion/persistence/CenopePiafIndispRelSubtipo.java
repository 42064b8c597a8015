package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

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

// This class implements the managing to CENOPE_PIAF_INDISP_REL_SUBTIPO table in the database

public class CenopePiafIndispRelSubtipo{


    // This constant holds the SQLsentence to insert a record in the database
     private static final  String SQL_INSERT_ALL = "INSERT INTO "
            + "CENOPE_PIAF_INDISP_REL_SUBTIPO(ID_PIAF_INDISP_REL_SUBTIPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,"
            + "UPDATE_DATE_TS,CODIGO,CODIGO_PIAF,OPTIMIST_LOCK) "
            + "VALUES(?,?,?,?,?,?,?,?)";
   
    // This constant holds the SQL sentence to delete a record in the database.
     private static final  String SQL_DELETE = "DELETE FROM CENOPE_PIAF_INDISP_REL_SUBTIPO "
             +"WHERE ID_PIAF_INDISP_REL_SUBTIPO=? "
                 + "AND OPTIMIST_LOCK=?";


    // This constant holds the SQL sentence to read a record in the database.
     private static final  String SQL_READ = "SELECT * FROM CENOPE_PIAF_INDISP_REL_SUBTIPO "
            + "WHERE ID_PIAF_INDISP_REL_SUBTIPO=?";


    //////////////////////////////////////  TABLE ATTRIBUTES ////////////////////////////////////

    // This vars holds the ID_PIAF_INDISP_REL_SUBTIPO value.
    private  long idPiafIndispRelSubtipo;
    private boolean idPiafIndispRelSubtipoNull = true;
    private boolean idPiafIndispRelSubtipoModified = false;

    // This method returns the ID_PIAF_INDISP_REL_SUBTIPO value.
    public  long getIdPiafIndispRelSubtipo(){
        return this.idPiafIndispRelSubtipo;
    }

    // This method modifies the ID_PIAF_INDISP_REL_SUBTIPO value.
    public  void setIdPiafIndispRelSubtipo(long _idPiafIndispRelSubtipo){
        this.idPiafIndispRelSubtipo = _idPiafIndispRelSubtipo;
    idPiafIndispRelSubtipoModified = true;
    idPiafIndispRelSubtipoNull = false;
    }
    // This method sets to null the ID_PIAF_INDISP_REL_SUBTIPO value.
    public  void setNullIdPiafIndispRelSubtipo(){
        this.idPiafIndispRelSubtipo = 0;
    idPiafIndispRelSubtipoModified = true;
    idPiafIndispRelSubtipoNull = true;
    }

    // This method makes the sumatory of ID_PIAF_INDISP_REL_SUBTIPO attribute from this table.
    public static  double sumIdPiafIndispRelSubtipo(Connection _connection, String _where)throws SQLException{
        return sumByCriteria(_connection,_where,"ID_PIAF_INDISP_REL_SUBTIPO");
    }

    // This method returns true if ID_PIAF_INDISP_REL_SUBTIPO attribute has been setted as null; otherwise false is returned
    public  boolean isNullIdPiafIndispRelSubtipo(){
        return idPiafIndispRelSubtipoNull;
    }

    // This vars holds the UPDATE_PROGRAM value.
    private  String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;

    // This method returns the UPDATE_PROGRAM value.
    public  String getUpdateProgram(){
        if( this.updateProgram==null)
            return "";
        else if( this.updateProgram.equals("null") )
            return "";

        return this.updateProgram;
    }

    // This method modifies the UPDATE_PROGRAM value.
    public  void setUpdateProgram(String _updateProgram){
        this.updateProgram = _updateProgram;
    updateProgramModified = true;
        updateProgramNull = this.updateProgram==null;
    }
    // This method sets to null the UPDATE_PROGRAM value.
    public  void setNullUpdateProgram(){
        this.updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
    }

    // This method returns true if UPDATE_PROGRAM attribute has been setted as null; otherwise false is returned
    public  boolean isNullUpdateProgram(){
        return updateProgramNull;
    }

    // This vars holds the UPDATE_USER value.
    private  String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;

    // This method returns the UPDATE_USER value.
    public  String getUpdateUser(){
        if( this.updateUser==null)
            return "";
        else if( this.updateUser.equals("null") )
            return "";

        return this.updateUser;
    }

    // This method modifies the UPDATE_USER value.
    public  void setUpdateUser(String _updateUser){
        this.updateUser = _updateUser;
    updateUserModified = true;
        updateUserNull = this.updateUser==null;
    }
    // This method sets to null the UPDATE_USER value.
    public  void setNullUpdateUser(){
        this.updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
    }

    // This method returns true if UPDATE_USER attribute has been setted as null; otherwise false is returned
    public  boolean isNullUpdateUser(){
        return updateUserNull;
    }

    // This vars holds the CREATE_DATE_TS value.
    private  Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    // This method returns the CREATE_DATE_TS value.
    public  Timestamp getCreateDateTs(){
        return this.createDateTs;
    }

    // This method modifies the CREATE_DATE_TS value.
    public  void setCreateDateTs(Timestamp _createDateTs){
        this.createDateTs = _createDateTs;
    createDateTsModified = true;
        createDateTsNull = this.createDateTs==null;
    }
    // This method sets to null the CREATE_DATE_TS value.
    public  void setNullCreateDateTs(){
        this.createDateTs = null;
    createDateTsModified = true;
    createDateTsNull = true;
    }

    // This method returns true if CREATE_DATE_TS attribute has been setted as null; otherwise false is returned
    public  boolean isNullCreateDateTs(){
        return createDateTsNull;
    }

    // This vars holds the UPDATE_DATE_TS value.
    private  Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;

    // This method returns the UPDATE_DATE_TS value.
    public  Timestamp getUpdateDateTs(){
        return this.updateDateTs;
    }

    // This method modifies the UPDATE_DATE_TS value.
    public  void setUpdateDateTs(Timestamp _updateDateTs){
        this.updateDateTs = _updateDateTs;
    updateDateTsModified = true;
        updateDateTsNull = this.updateDateTs==null;
    }
    // This method sets to null the UPDATE_DATE_TS value.
    public  void setNullUpdateDateTs(){
        this.updateDateTs = null;
    updateDateTsModified = true;
    updateDateTsNull = true;
    }

    // This method returns true if UPDATE_DATE_TS attribute has been setted as null; otherwise false is returned
    public  boolean isNullUpdateDateTs(){
        return updateDateTsNull;
    }

    // This vars holds the OPTIMIST_LOCK value.
    private  long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    // This method returns the OPTIMIST_LOCK value.
    public  long getOptimistLock(){
        return this.optimistLock;
    }

    // This method modifies the OPTIMIST_LOCK value.
    public  void setOptimistLock(long _optimistLock){
        this.optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
    }
    // This method sets to null the OPTIMIST_LOCK value.
    public  void setNullOptimistLock(){
        this.optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
    }

    // This method makes the sumatory of OPTIMIST_LOCK attribute from this table.
    public static  double sumOptimistLock(Connection _connection, String _where)throws SQLException{
        return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
    }

    // This method returns true if OPTIMIST_LOCK attribute has been setted as null; otherwise false is returned
    public  boolean isNullOptimistLock(){
        return optimistLockNull;
    }

    // This vars holds the CODIGO value.
    private  String codigo;
    private boolean codigoNull = true;
    private boolean codigoModified = false;

    // This method returns the CODIGO value.
    public  String getCodigo(){
        if( this.codigo==null)
            return "";
        else if( this.codigo.equals("null") )
            return "";

        return this.codigo;
    }

    // This method modifies the CODIGO value.
    public  void setCodigo(String _codigo){
        this.codigo = _codigo;
    codigoModified = true;
        codigoNull = this.codigo==null;
    }
    // This method sets to null the CODIGO value.
    public  void setNullCodigo(){
        this.codigo = null;
    codigoModified = true;
    codigoNull = true;
    }

    // This method returns true if CODIGO attribute has been setted as null; otherwise false is returned
    public  boolean isNullCodigo(){
        return codigoNull;
    }

    // This vars holds the CODIGO_PIAF value.
    private  String codigoPiaf;
    private boolean codigoPiafNull = true;
    private boolean codigoPiafModified = false;

    // This method returns the CODIGO_PIAF value.
    public  String getCodigoPiaf(){
        if( this.codigoPiaf==null)
            return "";
        else if( this.codigoPiaf.equals("null") )
            return "";

        return this.codigoPiaf;
    }

    // This method modifies the CODIGO_PIAF value.
    public  void setCodigoPiaf(String _codigoPiaf){
        this.codigoPiaf = _codigoPiaf;
    codigoPiafModified = true;
        codigoPiafNull = this.codigoPiaf==null;
    }
    // This method sets to null the CODIGO_PIAF value.
    public  void setNullCodigoPiaf(){
        this.codigoPiaf = null;
    codigoPiafModified = true;
    codigoPiafNull = true;
    }

    // This method returns true if CODIGO_PIAF attribute has been setted as null; otherwise false is returned
    public  boolean isNullCodigoPiaf(){
        return codigoPiafNull;
    }


    // This method creates a copy of this object.
    public  CenopePiafIndispRelSubtipo copy(){
        CenopePiafIndispRelSubtipo newObj = new CenopePiafIndispRelSubtipo();

        if(idPiafIndispRelSubtipoNull)
            newObj.setNullIdPiafIndispRelSubtipo();
        else
            newObj.setIdPiafIndispRelSubtipo(getIdPiafIndispRelSubtipo());

        if(updateProgramNull)
            newObj.setNullUpdateProgram();
        else
            newObj.setUpdateProgram(getUpdateProgram());

        if(updateUserNull)
            newObj.setNullUpdateUser();
        else
            newObj.setUpdateUser(getUpdateUser());

        if(createDateTsNull)
            newObj.setNullCreateDateTs();
        else
            newObj.setCreateDateTs(getCreateDateTs());

        if(updateDateTsNull)
            newObj.setNullUpdateDateTs();
        else
            newObj.setUpdateDateTs(getUpdateDateTs());

        if(optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(getOptimistLock());

        if(codigoNull)
            newObj.setNullCodigo();
        else
            newObj.setCodigo(getCodigo());

        if(codigoPiafNull)
            newObj.setNullCodigoPiaf();
        else
            newObj.setCodigoPiaf(getCodigoPiaf());

        return newObj;
    }

    // This method resets the modified flags of every atribute in the table.
    protected void resetModifiedFlags(){

        idPiafIndispRelSubtipoModified = false;

        updateProgramModified = false;

        updateUserModified = false;

        createDateTsModified = false;

        updateDateTsModified = false;

        optimistLockModified = false;

        codigoModified = false;

        codigoPiafModified = false;

    }

    // This method makes the modifiedFlags true
    protected void setModifiedFlags(){

        idPiafIndispRelSubtipoModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        codigoModified = true;
        codigoPiafModified = true;
    }


    // This method inserts a new record containing the modified fields; OPTIMIST_LOCK is always set to 1
    public  boolean insert(Connection _connection) throws SQLException{

        StringBuffer strColumns = new StringBuffer(133);
        StringBuffer strValues = new StringBuffer(24);

        char cFirstTime = ' ';
        if(idPiafIndispRelSubtipoModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("ID_PIAF_INDISP_REL_SUBTIPO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        if(updateProgramModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("UPDATE_PROGRAM");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        if(updateUserModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("UPDATE_USER");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        if(createDateTsModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("CREATE_DATE_TS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        if(updateDateTsModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("UPDATE_DATE_TS");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        if(codigoModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("CODIGO");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }

        if(codigoPiafModified){
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("CODIGO_PIAF");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';
        }
            strColumns.append(cFirstTime);    strColumns.append('"'); strColumns.append("OPTIMIST_LOCK");strColumns.append('"');
            strValues.append(cFirstTime);strValues.append('?');
            cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(54 + strColumns.length() + strValues.length() );
        strSentence.append("INSERT INTO CENOPE_PIAF_INDISP_REL_SUBTIPO(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;
        int iIndex=1;

        try{
            ps =  _connection.prepareStatement(strSentence.toString());

        if( idPiafIndispRelSubtipoModified ){
            if( idPiafIndispRelSubtipoNull )
                ps.setNull( iIndex, Types.NUMERIC);
            else
                ps.setLong( iIndex, idPiafIndispRelSubtipo);
            iIndex++;
        }

        if( updateProgramModified ){
            if( updateProgramNull )
                ps.setNull( iIndex, Types.VARCHAR);
            else
                ps.setString( iIndex, updateProgram);
            iIndex++;
        }

        if( updateUserModified ){
            if( updateUserNull )
                ps.setNull( iIndex, Types.VARCHAR);
            else
                ps.setString( iIndex, updateUser);
            iIndex++;
        }

        if( createDateTsModified ){
            if( createDateTsNull )
                ps.setNull( iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp( iIndex, createDateTs);
            iIndex++;
        }

        if( updateDateTsModified ){
            if( updateDateTsNull )
                ps.setNull( iIndex, Types.TIMESTAMP);
            else
                ps.setTimestamp( iIndex, updateDateTs);
            iIndex++;
        }

        if( codigoModified ){
            if( codigoNull )
                ps.setNull( iIndex, Types.VARCHAR);
            else
                ps.setString( iIndex, codigo);
            iIndex++;
        }

        if( codigoPiafModified ){
            if( codigoPiafNull )
                ps.setNull( iIndex, Types.VARCHAR);
            else
                ps.setString( iIndex, codigoPiaf);
            iIndex++;
        }

        ps.setLong( iIndex, 1);
        setOptimistLock(1);

        ps.executeUpdate();
        }finally{
            if(ps != null)
                ps.close();
        }

        resetModifiedFlags();
        return true;
    }

    // This method inserts every field of the record, regardless of the modified flags
    public  boolean insertAll(Connection _connection) throws SQLException{

        PreparedStatement ps = null;
        int iIndex=1;

        try{
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

        if( idPiafIndispRelSubtipoNull )
            ps.setNull( iIndex++, Types.NUMERIC);
        else
            ps.setLong( iIndex++, idPiafIndispRelSubtipo);

        if( updateProgramNull )
            ps.setNull( iIndex++, Types.VARCHAR);
        else
            ps.setString( iIndex++, updateProgram);

        if( updateUserNull )
            ps.setNull( iIndex++, Types.VARCHAR);
        else
            ps.setString( iIndex++, updateUser);

        if( createDateTsNull )
            ps.setNull( iIndex++, Types.TIMESTAMP);
        else
            ps.setTimestamp( iIndex++, new Timestamp(createDateTs.getTime()));

        if( updateDateTsNull )
            ps.setNull( iIndex++, Types.TIMESTAMP);
        else
            ps.setTimestamp( iIndex++, new Timestamp(updateDateTs.getTime()));

        if( codigoNull )
            ps.setNull( iIndex++, Types.VARCHAR);
        else
            ps.setString( iIndex++, codigo);

        if( codigoPiafNull )
            ps.setNull( iIndex++, Types.VARCHAR);
        else
            ps.setString( iIndex++, codigoPiaf);

        ps.setLong( iIndex++, 1);
        setOptimistLock(1);

        ps.executeUpdate();
        }finally{
            if(ps != null)
                ps.close();
        }

        resetModifiedFlags();

        return true;

    }


    // This method has been designed to update any record in CENOPE_PIAF_INDISP_REL_SUBTIPO table
    public boolean update (Connection _connection ) throws SQLException,GcgcCorruptedRegisterException{
        StringBuffer strSet = new StringBuffer(149);

        char cFirstTime=' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if(idPiafIndispRelSubtipoModified){
            strSet.append(cFirstTime); strSet.append("ID_PIAF_INDISP_REL_SUBTIPO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(updateProgramModified){
            strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(updateUserModified){
            strSet.append(cFirstTime); strSet.append("UPDATE_USER");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(createDateTsModified){
            strSet.append(cFirstTime); strSet.append("CREATE_DATE_TS");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(updateDateTsModified){
            strSet.append(cFirstTime); strSet.append("UPDATE_DATE_TS");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(codigoModified){
            strSet.append(cFirstTime); strSet.append("CODIGO");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if(codigoPiafModified){
            strSet.append(cFirstTime); strSet.append("CODIGO_PIAF");strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

            strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");

        if(hasColumnToUpdate){
            StringBuffer strSentence = new StringBuffer( 20 + strSet.length() + 77);
            strSentence.append("UPDATE CENOPE_PIAF_INDISP_REL_SUBTIPO SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PIAF_INDISP_REL_SUBTIPO=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex=1;

            try{
                psUpdate = _connection.prepareStatement(strSentence.toString());

        if( idPiafIndispRelSubtipoModified ){
            if( idPiafIndispRelSubtipoNull )
                psUpdate.setNull( iIndex, Types.NUMERIC );
            else
                psUpdate.setLong( iIndex, idPiafIndispRelSubtipo);
            iIndex++;
        }

        if( updateProgramModified ){
            if( updateProgramNull )
                psUpdate.setNull( iIndex, Types.VARCHAR );
            else
                psUpdate.setString( iIndex, updateProgram);
            iIndex++;
        }

        if( updateUserModified ){
            if( updateUserNull )
                psUpdate.setNull( iIndex, Types.VARCHAR );
            else
                psUpdate.setString( iIndex, updateUser);
            iIndex++;
        }

        if( createDateTsModified ){
            if( createDateTsNull )
                psUpdate.setNull( iIndex, Types.TIMESTAMP );
            else
                psUpdate.setTimestamp( iIndex, createDateTs);
            iIndex++;
        }

        if( updateDateTsModified ){
            if( updateDateTsNull )
                psUpdate.setNull( iIndex, Types.TIMESTAMP );
            else
                psUpdate.setTimestamp( iIndex, updateDateTs);
            iIndex++;
        }

        if( codigoModified ){
            if( codigoNull )
                psUpdate.setNull( iIndex, Types.VARCHAR );
            else
                psUpdate.setString( iIndex, codigo);
            iIndex++;
        }

        if( codigoPiafModified ){
            if( codigoPiafNull )
                psUpdate.setNull( iIndex, Types.VARCHAR );
            else
                psUpdate.setString( iIndex, codigoPiaf);
            iIndex++;
        }
                // The optimistic lock cycles from 1 to 99
                if( optimistLock < 99)
                    lNextOptimistLock = optimistLock + 1;
                else
                    lNextOptimistLock = 1;
                psUpdate.setLong( iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong( iIndex, idPiafIndispRelSubtipo);
                iIndex++;
                psUpdate.setLong( iIndex, optimistLock);
                if( psUpdate.executeUpdate() == 0 )
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_INDISP_REL_SUBTIPO");
            }finally{
                if(psUpdate != null)
                    psUpdate.close();
            }

            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }

        return true;
    }

    // This method allows to delete a record in the corresponding table.
    public  boolean delete (Connection _connection) throws SQLException,GcgcCorruptedRegisterException{

        PreparedStatement ps = null;
        int iIndex=1;

        try{
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong( iIndex, idPiafIndispRelSubtipo);
            iIndex++;

            ps.setLong( iIndex, optimistLock);
            if( ps.executeUpdate() == 0 )
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PIAF_INDISP_REL_SUBTIPO");
        }finally{
            if(ps != null)
                ps.close();
        }

        setModifiedFlags();
        return true;
    }

    // This method reads any CenopePiafIndispRelSubtipo object from the corresponding database table.
    public static  CenopePiafIndispRelSubtipo read(Connection _connection, long _idPiafIndispRelSubtipo)
                                                                                                        throws SQLException{ 
        CenopePiafIndispRelSubtipo refCenopePiafIndispRelSubtipo = new CenopePiafIndispRelSubtipo();

        PreparedStatement ps = null;
        int iIndex = 1;
            ps =_connection.prepareStatement(SQL_READ);

                ps.setLong( iIndex, _idPiafIndispRelSubtipo);
                iIndex++;

        ResultSet rs = ps.executeQuery();

        if(rs.next()){
            refCenopePiafIndispRelSubtipo.loadResultSet(rs);
        }else
           refCenopePiafIndispRelSubtipo = null;

        ps.close();

        return refCenopePiafIndispRelSubtipo;
    }

    // This method loads a ResultSet into this object
    public void loadResultSet(ResultSet _rs) throws SQLException {

        idPiafIndispRelSubtipo = _rs.getLong("ID_PIAF_INDISP_REL_SUBTIPO");
		idPiafIndispRelSubtipoNull = _rs.wasNull(); 

        updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull(); 

        updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull(); 

                if(_rs.getTimestamp("CREATE_DATE_TS") != null)
        createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
                else
        createDateTs = null;

		createDateTsNull = _rs.wasNull(); 
                if(_rs.getTimestamp("UPDATE_DATE_TS") != null)
        updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
                else
        updateDateTs = null;

		updateDateTsNull = _rs.wasNull(); 

        optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull(); 

        codigo = _rs.getString("CODIGO");
		codigoNull = _rs.wasNull(); 

        codigoPiaf = _rs.getString("CODIGO_PIAF");
		codigoPiafNull = _rs.wasNull(); 

        resetModifiedFlags();
    }

    // This method search all records that matches _where expression. And the result is sorted using _sort expression
    public static Vector search( Connection _connection, String _where, String _sort)  throws SQLException{

        String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_SUBTIPO ";

        ////////////////////////////// ADD THE WHERE /////////////////////////
        if((_where != null) && (_where.trim().length()>0))
            query = query + "WHERE " + _where + " ";

        ///////////////////////// ADD THE ORDER BY //////////////////////

        if((_sort != null) && (_sort.trim().length()>0))
            query = query + " ORDER BY "+_sort+" ";

        Statement myStatement = _connection.createStatement();

        ///////////////////////////////// EXECUTE THE QUERY////////////////////////////////////////

        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopePiafIndispRelSubtipoes = new Vector();

        while(ls_rs.next()){

            CenopePiafIndispRelSubtipo myCenopePiafIndispRelSubtipo = new CenopePiafIndispRelSubtipo();

            myCenopePiafIndispRelSubtipo.loadResultSet(ls_rs);

            myCenopePiafIndispRelSubtipoes.addElement(myCenopePiafIndispRelSubtipo);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePiafIndispRelSubtipoes;
    }

    // This method search all records that matches _where expression. And the result is sorted using _sort expression
    public static  ISQLIterator searchIterator( Connection _connection, String _where, String _sort)  throws SQLException{

        String query = "SELECT * FROM CENOPE_PIAF_INDISP_REL_SUBTIPO ";

        ////////////////////////////// ADD THE WHERE /////////////////////////
        if((_where != null) && (_where.trim().length()>0))
            query = query + "WHERE " + _where + " ";

        ///////////////////////// ADD THE ORDER BY //////////////////////

        if((_sort != null) && (_sort.trim().length()>0))
            query = query + " ORDER BY "+_sort+" ";

        Statement myStatement = _connection.createStatement();

        ///////////////////////////////// EXECUTE THE QUERY////////////////////////////////////////

        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopePiafIndispRelSubtipoes = new SQLIterator(ls_rs);

        return itCenopePiafIndispRelSubtipoes;
    }

    // This method count all records that matches _where expression
    public static long countByCriteria(Connection _connection, String _where) throws SQLException{

        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PIAF_INDISP_REL_SUBTIPO ";

        if((_where != null) && (_where.trim().length()>0))
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount=ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    // This method makes the sumatory of an column from this table.
    private static double sumByCriteria( Connection _connection, String _where, String _columnName)throws SQLException{

        String query = "SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PIAF_INDISP_REL_SUBTIPO ";

        if((_where != null) && (_where.trim().length()>0))
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory=ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }
    // This method calculates an aritmetic function on one columns of the table
    private static Object functionByCriteria( Connection _connection, String _where, String _columnName, String _function) throws SQLException{

        String query = "SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PIAF_INDISP_REL_SUBTIPO ";

        if((_where != null) && (_where.trim().length()>0))
            query = query + "WHERE " + _where + " ";

        Statement myStatement = _connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;

        if(ls_rs.next()){
            obj_result=ls_rs.getObject("CALCULATION");

            if(obj_result instanceof BigDecimal)
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            else if(obj_result instanceof Timestamp)
                obj_result = new Date(((Timestamp)obj_result).getTime());
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
    }

    // This method makes the max of an column from this table.
    public static Object maxByCriteria( Connection _connection, String _where, String _columnName)throws SQLException{
        return functionByCriteria(_connection,_where, _columnName,"MAX");
    }

    // This method makes the min of an column from this table.
    public static Object minByCriteria( Connection _connection, String _where, String _columnName)throws SQLException{
        return functionByCriteria(_connection,_where,_columnName,"MIN");
    }

    // This method assign a new ID to the object. this method use the SequenceGeneratorManager to know what SequenceGenerator can asign a value
    // The object needs be inserted manually when this method is finished.
    public void newId(Connection _connection) throws SQLException{
        setIdPiafIndispRelSubtipo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_PIAF_INDISP_REL_SUB" , this.getClass().getName(), _connection));
    }

    public void newId() throws SQLException{
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        }finally{
            if(conn != null)
                refPool.freeConnection(conn);
        }
    }

    protected static class SQLIterator implements ISQLIterator{

        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException{
            rs = _rs;
            ne = rs.next();
        }

        @Override
        public boolean hasNext() throws SQLException{
            return ne;
        }

        public Object next() throws SQLException{

            if(hasNext()){
                CenopePiafIndispRelSubtipo myCenopePiafIndispRelSubtipo = new CenopePiafIndispRelSubtipo();

                myCenopePiafIndispRelSubtipo.loadResultSet(rs);

                ne = rs.next();
                return myCenopePiafIndispRelSubtipo;
            }else
                throw new NoSuchElementException();
        }

        @Override
        public void close() throws SQLException{
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
