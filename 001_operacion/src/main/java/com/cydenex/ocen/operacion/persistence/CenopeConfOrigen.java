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

public class CenopeConfOrigen {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_CONF_ORIGEN(ID_CONF_ORIGEN,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,DESC_LRD,DESC_SAP,CODIGO,CAUSA_AJENA,CAUSA_PROPIA,BORRADO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_CONF_ORIGEN WHERE ID_CONF_ORIGEN=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_CONF_ORIGEN WHERE ID_CONF_ORIGEN=?";

    /**
     * Attribute mapped to table column ID_CONF_ORIGEN
     */
    private long idConfOrigen;

    /**
     * Control attribute mapped to table column ID_CONF_ORIGEN
     */
    private boolean idConfOrigenNull = true;

    /**
     * Control attribute, tells whether column  idConfOrigen hsa beeen modified or not
     */
    private boolean idConfOrigenModified = false;

    /**
     * Attribute mapped to table column UPDATE_PROGRAM
     */
    private String updateProgram;

    /**
     * Control attribute mapped to table column UPDATE_PROGRAM
     */
    private boolean updateProgramNull = true;

    /**
     * Control attribute, tells whether column  updateProgram hsa beeen modified or not
     */
    private boolean updateProgramModified = false;

    /**
     * Attribute mapped to table column UPDATE_USER
     */
    private String updateUser;

    /**
     * Control attribute mapped to table column UPDATE_USER
     */
    private boolean updateUserNull = true;

    /**
     * Control attribute, tells whether column  updateUser hsa beeen modified or not
     */
    private boolean updateUserModified = false;

    /**
     * Attribute mapped to table column CREATE_DATE
     */
    private Date createDate;

    /**
     * Control attribute mapped to table column CREATE_DATE
     */
    private boolean createDateNull = true;

    /**
     * Control attribute, tells whether column  createDate hsa beeen modified or not
     */
    private boolean createDateModified = false;

    /**
     * Attribute mapped to table column UPDATE_DATE
     */
    private Date updateDate;

    /**
     * Control attribute mapped to table column UPDATE_DATE
     */
    private boolean updateDateNull = true;

    /**
     * Control attribute, tells whether column  updateDate hsa beeen modified or not
     */
    private boolean updateDateModified = false;

    /**
     * Attribute mapped to table column OPTIMIST_LOCK
     */
    private long optimistLock;

    /**
     * Control attribute mapped to table column OPTIMIST_LOCK
     */
    private boolean optimistLockNull = true;

    /**
     * Control attribute, tells whether column  optimistLock hsa beeen modified or not
     */
    private boolean optimistLockModified = false;

    /**
     * Attribute mapped to table column DESC_LRD
     */
    private String descLrd;

    /**
     * Control attribute mapped to table column DESC_LRD
     */
    private boolean descLrdNull = true;

    /**
     * Control attribute, tells whether column  descLrd hsa beeen modified or not
     */
    private boolean descLrdModified = false;

    /**
     * Attribute mapped to table column DESC_SAP
     */
    private String descSap;

    /**
     * Control attribute mapped to table column DESC_SAP
     */
    private boolean descSapNull = true;

    /**
     * Control attribute, tells whether column  descSap hsa beeen modified or not
     */
    private boolean descSapModified = false;

    /**
     * Attribute mapped to table column CODIGO
     */
    private String codigo;

    /**
     * Control attribute mapped to table column CODIGO
     */
    private boolean codigoNull = true;

    /**
     * Control attribute, tells whether column  codigo hsa beeen modified or not
     */
    private boolean codigoModified = false;

    /**
     * Attribute mapped to table column CAUSA_AJENA
     */
    private boolean causaAjena;

    /**
     * Control attribute mapped to table column CAUSA_AJENA
     */
    private boolean causaAjenaNull = true;

    /**
     * Control attribute, tells whether column  causaAjena hsa beeen modified or not
     */
    private boolean causaAjenaModified = false;

    /**
     * Attribute mapped to table column CAUSA_PROPIA
     */
    private boolean causaPropia;

    /**
     * Control attribute mapped to table column CAUSA_PROPIA
     */
    private boolean causaPropiaNull = true;

    /**
     * Control attribute, tells whether column  causaPropia hsa beeen modified or not
     */
    private boolean causaPropiaModified = false;

    /**
     * Attribute mapped to table column BORRADO
     */
    private boolean borrado;

    /**
     * Control attribute mapped to table column BORRADO
     */
    private boolean borradoNull = true;

    /**
     * Control attribute, tells whether column  borrado hsa beeen modified or not
     */
    private boolean borradoModified = false;

    /**
     * Method implemented to access column idConfOrigen<br>
     * @return long, will return 0 if value is null, use isNull method to know it 
     */
    public long getIdConfOrigen() {
        return  idConfOrigen ;
    }

    /**
     * Method implemented to mutate column idConfOrigen<br>
     * @param _idConfOrigen long, the column will be marked as non null
     */
    public void setIdConfOrigen(long _idConfOrigen) {
         idConfOrigen = _idConfOrigen ;
        idConfOrigenModified = true ;
        idConfOrigenNull = false ;
    }

    /**
     * Method implemented to nullify column idConfOrigen<br>
     */
    public void setNullIdConfOrigen() {
         idConfOrigen = 0L ;
        idConfOrigenModified = true ;
        idConfOrigenNull = true ;
    }

    /**
     * Method implemented to sum column idConfOrigen<br>
     * @param _connection Establised connection with datasource
     * @param _where SQL where clause, must <b>NOT</b> contain the '<b>where</b>' keyword
     * @return double which is the idConfOrigen column summatory
     */
    public static double sumIdConfOrigen(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_CONF_ORIGEN");
    }

    /**
     * Method implemented to know if  idConfOrigen is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullIdConfOrigen() {
       	return  idConfOrigenNull ; 
    }

    /**
     * Method implemented to access column updateProgram<br>
     * @return String, will return "" if value is null, use isNull method to know it 
     */
    public String getUpdateProgram() {
        if (updateProgram == null) return ""; if (updateProgram.equals("null")) return ""; return  updateProgram ;
    }

    /**
     * Method implemented to mutate column updateProgram<br>
     * @param _updateProgram String, will be null only if this is null
     */
    public void setUpdateProgram(String _updateProgram) {
         updateProgram = _updateProgram ;
        updateProgramModified = true ;
        updateProgramNull = (updateProgram == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column updateProgram<br>
     */
    public void setNullUpdateProgram() {
         updateProgram = null ;
        updateProgramModified = true ;
        updateProgramNull = true ;
    }

    /**
     * Method implemented to know if  updateProgram is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullUpdateProgram() {
       	return  updateProgramNull ; 
    }

    /**
     * Method implemented to access column updateUser<br>
     * @return String, will return "" if value is null, use isNull method to know it 
     */
    public String getUpdateUser() {
        if (updateUser == null) return ""; if (updateUser.equals("null")) return ""; return  updateUser ;
    }

    /**
     * Method implemented to mutate column updateUser<br>
     * @param _updateUser String, will be null only if this is null
     */
    public void setUpdateUser(String _updateUser) {
         updateUser = _updateUser ;
        updateUserModified = true ;
        updateUserNull = (updateUser == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column updateUser<br>
     */
    public void setNullUpdateUser() {
         updateUser = null ;
        updateUserModified = true ;
        updateUserNull = true ;
    }

    /**
     * Method implemented to know if  updateUser is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullUpdateUser() {
       	return  updateUserNull ; 
    }

    /**
     * Method implemented to access column createDate<br>
     * @return Date, will return <b>null</b> in case value is null, you may also use <b>isNull</b> method
    */
    public Date getCreateDate() {
        return  createDate ;
    }

    /**
     * Method implemented to mutate column createDate<br>
     * @param _createDate Date, time data will be erased to just leave the date
     */
    public void setCreateDate(Date _createDate) {
         createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate) ;
        createDateModified = true ;
        createDateNull = (createDate == null ) ? true : false ;
    }

    /**
     * Method implemented to mutate column createDate completely without erasing time information<br>
     * @param _createDate Date (with all it's attributes as it comes)
     */
    public void setCreateDateExtended(Date _createDate) {
         createDate = _createDate ;
        createDateModified = true ;
        createDateNull = (createDate == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column createDate<br>
     */
    public void setNullCreateDate() {
         createDate = null ;
        createDateModified = true ;
        createDateNull = true ;
    }

    /**
     * Method implemented to know if createDate is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullCreateDate() {
       	return  createDateNull ; 
    }

    /**
     * Method implemented to access column updateDate<br>
     * @return Date, will return <b>null</b> in case value is null, you may also use <b>isNull</b> method
    */
    public Date getUpdateDate() {
        return  updateDate ;
    }

    /**
     * Method implemented to mutate column updateDate<br>
     * @param _updateDate Date, time data will be erased to just leave the date
     */
    public void setUpdateDate(Date _updateDate) {
         updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate) ;
        updateDateModified = true ;
        updateDateNull = (updateDate == null ) ? true : false ;
    }

    /**
     * Method implemented to mutate column updateDate completely without erasing time information<br>
     * @param _updateDate Date (with all it's attributes as it comes)
     */
    public void setUpdateDateExtended(Date _updateDate) {
         updateDate = _updateDate ;
        updateDateModified = true ;
        updateDateNull = (updateDate == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column updateDate<br>
     */
    public void setNullUpdateDate() {
         updateDate = null ;
        updateDateModified = true ;
        updateDateNull = true ;
    }

    /**
     * Method implemented to know if updateDate is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullUpdateDate() {
       	return  updateDateNull ; 
    }

    /**
     * Method implemented to access column optimistLock<br>
     * @return long, will return 0 if value is null, use isNull method to know it 
     */
    public long getOptimistLock() {
        return  optimistLock ;
    }

    /**
     * Method implemented to mutate column optimistLock<br>
     * @param _optimistLock long, the column will be marked as non null
     */
    public void setOptimistLock(long _optimistLock) {
         optimistLock = _optimistLock ;
        optimistLockModified = true ;
        optimistLockNull = false ;
    }

    /**
     * Method implemented to nullify column optimistLock<br>
     */
    public void setNullOptimistLock() {
         optimistLock = 0L ;
        optimistLockModified = true ;
        optimistLockNull = true ;
    }

    /**
     * Method implemented to sum column optimistLock<br>
     * @param _connection Establised connection with datasource
     * @param _where SQL where clause, must <b>NOT</b> contain the '<b>where</b>' keyword
     * @return double which is the optimistLock column summatory
     */
    public static double sumOptimistLock(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Method implemented to know if  optimistLock is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullOptimistLock() {
       	return  optimistLockNull ; 
    }

    /**
     * Method implemented to access column descLrd<br>
     * @return String, will return "" if value is null, use isNull method to know it 
     */
    public String getDescLrd() {
        if (descLrd == null) return ""; if (descLrd.equals("null")) return ""; return  descLrd ;
    }

    /**
     * Method implemented to mutate column descLrd<br>
     * @param _descLrd String, will be null only if this is null
     */
    public void setDescLrd(String _descLrd) {
         descLrd = _descLrd ;
        descLrdModified = true ;
        descLrdNull = (descLrd == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column descLrd<br>
     */
    public void setNullDescLrd() {
         descLrd = null ;
        descLrdModified = true ;
        descLrdNull = true ;
    }

    /**
     * Method implemented to know if  descLrd is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullDescLrd() {
       	return  descLrdNull ; 
    }

    /**
     * Method implemented to access column descSap<br>
     * @return String, will return "" if value is null, use isNull method to know it 
     */
    public String getDescSap() {
        if (descSap == null) return ""; if (descSap.equals("null")) return ""; return  descSap ;
    }

    /**
     * Method implemented to mutate column descSap<br>
     * @param _descSap String, will be null only if this is null
     */
    public void setDescSap(String _descSap) {
         descSap = _descSap ;
        descSapModified = true ;
        descSapNull = (descSap == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column descSap<br>
     */
    public void setNullDescSap() {
         descSap = null ;
        descSapModified = true ;
        descSapNull = true ;
    }

    /**
     * Method implemented to know if  descSap is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullDescSap() {
       	return  descSapNull ; 
    }

    /**
     * Method implemented to access column codigo<br>
     * @return String, will return "" if value is null, use isNull method to know it 
     */
    public String getCodigo() {
        if (codigo == null) return ""; if (codigo.equals("null")) return ""; return  codigo ;
    }

    /**
     * Method implemented to mutate column codigo<br>
     * @param _codigo String, will be null only if this is null
     */
    public void setCodigo(String _codigo) {
         codigo = _codigo ;
        codigoModified = true ;
        codigoNull = (codigo == null ) ? true : false ;
    }

    /**
     * Method implemented to nullify column codigo<br>
     */
    public void setNullCodigo() {
         codigo = null ;
        codigoModified = true ;
        codigoNull = true ;
    }

    /**
     * Method implemented to know if  codigo is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullCodigo() {
       	return  codigoNull ; 
    }

    /**
     * Method implemented to access column causaAjena<br>
     * @return boolean <b>true</b> or <b>false</b>, use isNull method to know whether the value is null or not
     */
    public boolean getCausaAjena() {
        return  causaAjena ;
    }

    /**
     * Method implemented to mutate column causaAjena<br>
     * @param _causaAjena boolean <b>true</b> or <b>false</b>
     */
    public void setCausaAjena(boolean _causaAjena) {
         causaAjena = _causaAjena ;
        causaAjenaModified = true ;
        causaAjenaNull = false ;
    }

    /**
     * Method implemented to nullify column causaAjena<br>
     */
    public void setNullCausaAjena() {
         causaAjena = false ;
        causaAjenaModified = true ;
        causaAjenaNull = true ;
    }

    /**
     * Method implemented to sum column causaAjena<br>
     * @param _connection Establised connection with datasource
     * @param _where SQL where clause, must <b>NOT</b> contain the '<b>where</b>' keyword
     * @return double which is the causaAjena column summatory
     */
    public static double sumCausaAjena(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "CAUSA_AJENA");
    }

    /**
     * Method implemented to know if causaAjena is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullCausaAjena() {
       	return  causaAjenaNull ; 
    }

    /**
     * Method implemented to access column causaPropia<br>
     * @return boolean <b>true</b> or <b>false</b>, use isNull method to know whether the value is null or not
     */
    public boolean getCausaPropia() {
        return  causaPropia ;
    }

    /**
     * Method implemented to mutate column causaPropia<br>
     * @param _causaPropia boolean <b>true</b> or <b>false</b>
     */
    public void setCausaPropia(boolean _causaPropia) {
         causaPropia = _causaPropia ;
        causaPropiaModified = true ;
        causaPropiaNull = false ;
    }

    /**
     * Method implemented to nullify column causaPropia<br>
     */
    public void setNullCausaPropia() {
         causaPropia = false ;
        causaPropiaModified = true ;
        causaPropiaNull = true ;
    }

    /**
     * Method implemented to sum column causaPropia<br>
     * @param _connection Establised connection with datasource
     * @param _where SQL where clause, must <b>NOT</b> contain the '<b>where</b>' keyword
     * @return double which is the causaPropia column summatory
     */
    public static double sumCausaPropia(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "CAUSA_PROPIA");
    }

    /**
     * Method implemented to know if causaPropia is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullCausaPropia() {
       	return  causaPropiaNull ; 
    }

    /**
     * Method implemented to access column borrado<br>
     * @return boolean <b>true</b> or <b>false</b>, use isNull method to know whether the value is null or not
     */
    public boolean getBorrado() {
        return  borrado ;
    }

    /**
     * Method implemented to mutate column borrado<br>
     * @param _borrado boolean <b>true</b> or <b>false</b>
     */
    public void setBorrado(boolean _borrado) {
         borrado = _borrado ;
        borradoModified = true ;
        borradoNull = false ;
    }

    /**
     * Method implemented to nullify column borrado<br>
     */
    public void setNullBorrado() {
         borrado = false ;
        borradoModified = true ;
        borradoNull = true ;
    }

    /**
     * Method implemented to sum column borrado<br>
     * @param _connection Establised connection with datasource
     * @param _where SQL where clause, must <b>NOT</b> contain the '<b>where</b>' keyword
     * @return double which is the borrado column summatory
     */
    public static double sumBorrado(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "BORRADO");
    }

    /**
     * Method implemented to know if borrado is null or not<br>
     * @return boolean, will return <b>true</b> when null, <b>false</b> otherwise
     */
    public boolean isNullBorrado() {
       	return  borradoNull ; 
    }

    /**
     * Returns a copy of this object with the same values
     * @return the copy
     */
    public CenopeConfOrigen copy() {
        CenopeConfOrigen newObj = new CenopeConfOrigen();
        if (idConfOrigenNull) {
            newObj.setNullIdConfOrigen();
        }
        else {
            newObj.setIdConfOrigen(this.getIdConfOrigen());
        }
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        }
        else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        }
        else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        if (createDateNull) {
            newObj.setNullCreateDate();
        }
        else {
            newObj.setCreateDateExtended(this.getCreateDate());
        }
        if (updateDateNull) {
            newObj.setNullUpdateDate();
        }
        else {
            newObj.setUpdateDateExtended(this.getUpdateDate());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        }
        else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        if (descLrdNull) {
            newObj.setNullDescLrd();
        }
        else {
            newObj.setDescLrd(this.getDescLrd());
        }
        if (descSapNull) {
            newObj.setNullDescSap();
        }
        else {
            newObj.setDescSap(this.getDescSap());
        }
        if (codigoNull) {
            newObj.setNullCodigo();
        }
        else {
            newObj.setCodigo(this.getCodigo());
        }
        if (causaAjenaNull) {
            newObj.setNullCausaAjena();
        }
        else {
            newObj.setCausaAjena(this.getCausaAjena());
        }
        if (causaPropiaNull) {
            newObj.setNullCausaPropia();
        }
        else {
            newObj.setCausaPropia(this.getCausaPropia());
        }
        if (borradoNull) {
            newObj.setNullBorrado();
        }
        else {
            newObj.setBorrado(this.getBorrado());
        }
        return newObj;
    }

    protected void resetModifiedFlags() {
        idConfOrigenModified = false ;
        updateProgramModified = false ;
        updateUserModified = false ;
        createDateModified = false ;
        updateDateModified = false ;
        optimistLockModified = false ;
        descLrdModified = false ;
        descSapModified = false ;
        codigoModified = false ;
        causaAjenaModified = false ;
        causaPropiaModified = false ;
        borradoModified = false ;
    }

    protected void setModifiedFlags() {
          idConfOrigenModified = true ;
          updateProgramModified = true ;
          updateUserModified = true ;
          createDateModified = true ;
          updateDateModified = true ;
          optimistLockModified = true ;
          descLrdModified = true ;
          descSapModified = true ;
          codigoModified = true ;
          causaAjenaModified = true ;
          causaPropiaModified = true ;
          borradoModified = true ;
    }

    /**
     * Saves a record in CENOPE_CONF_ORIGEN table specified by key, you can use the <b>newId()</b> method if necessary
     * @param _connection The <b>Connection</b> to be used 
     * @return boolean, <b>true</b> when the method executed succesfully
     * @see #newId
     */
    public boolean insert(java.sql.Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(162);
        StringBuffer strValues = new StringBuffer(36);
        char cFirstTime = ' ';
        if (idConfOrigenModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("ID_CONF_ORIGEN");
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
        if (descLrdModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESC_LRD");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (descSapModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("DESC_SAP");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (codigoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CODIGO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (causaAjenaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAUSA_AJENA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (causaPropiaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("CAUSA_PROPIA");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        if (borradoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('"');
            strColumns.append("BORRADO");
            strColumns.append('"');
            strValues.append(cFirstTime);
            strValues.append('?');
            cFirstTime = ',';
        }
        strColumns.append(cFirstTime);
        strColumns.append('"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('"');
        strValues.append(cFirstTime);
        strValues.append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_CONF_ORIGEN(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idConfOrigenModified) {
                if (idConfOrigenNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    ps.setLong(iIndex,  idConfOrigen );
                }
                iIndex++;
            }
            if (updateProgramModified) {
                if (updateProgramNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,  updateProgram );
                }
                iIndex++;
            }
            if (updateUserModified) {
                if (updateUserNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,  updateUser );
                }
                iIndex++;
            }
            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex,  new Timestamp(createDate.getTime()));
                }
                iIndex++;
            }
            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else {
                    ps.setTimestamp(iIndex,  new Timestamp(updateDate.getTime()));
                }
                iIndex++;
            }
            if (descLrdModified) {
                if (descLrdNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,  descLrd );
                }
                iIndex++;
            }
            if (descSapModified) {
                if (descSapNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,  descSap );
                }
                iIndex++;
            }
            if (codigoModified) {
                if (codigoNull) {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else {
                    ps.setString(iIndex,  codigo );
                }
                iIndex++;
            }
            if (causaAjenaModified) {
                if (causaAjenaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    if (causaAjena) {
                        ps.setInt(iIndex, 1);
                    }
                    else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (causaPropiaModified) {
                if (causaPropiaNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    if (causaPropia) {
                        ps.setInt(iIndex, 1);
                    }
                    else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            if (borradoModified) {
                if (borradoNull) {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else {
                    if (borrado) {
                        ps.setInt(iIndex, 1);
                    }
                    else {
                        ps.setInt(iIndex, 0);
                    }
                }
                iIndex++;
            }
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Saves the values of this bean, <b>no matter if the fields were changed</b>, you can use the <b>newId()</b> method if necessary
     * @param _connection The <b>Connection</b> to be used 
     * @return boolean, <b>true</b> when the method executed succesfully
     * @see #newId
     */
    public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idConfOrigenNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setLong(iIndex,  idConfOrigen );
            }
            iIndex++;
            if (updateProgramNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,  updateProgram );
            }
            iIndex++;
            if (updateUserNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,  updateUser );
            }
            iIndex++;
            if (createDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex,  new Timestamp(createDate.getTime()));
            }
            iIndex++;
            if (updateDateNull) {
                ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else {
                ps.setTimestamp(iIndex,  new Timestamp(updateDate.getTime()));
            }
            iIndex++;
            if (descLrdNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,  descLrd );
            }
            iIndex++;
            if (descSapNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,  descSap );
            }
            iIndex++;
            if (codigoNull) {
                ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else {
                ps.setString(iIndex,  codigo );
            }
            iIndex++;
            if (causaAjenaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setInt(iIndex,  causaAjena? 1 : 0 );
            }
            iIndex++;
            if (causaPropiaNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setInt(iIndex,  causaPropia? 1 : 0 );
            }
            iIndex++;
            if (borradoNull) {
                ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else {
                ps.setInt(iIndex,  borrado? 1 : 0 );
            }
            iIndex++;
            ps.setLong(iIndex, 1);
            this.setOptimistLock(1);
            ps.executeUpdate();
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        resetModifiedFlags();
        return true;
    }

    /**
     * Updates a record in CENOPE_CONF_ORIGEN table specified by key
     * @param _connection The <b>Connection</b> to be used 
     * @return boolean, <b>true</b> when the method executed succesfully
     * @throws isf.persistence.GcgcCorruptedRegisterException thrown when no row was updated
     */
    public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(186);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1L;
        if (idConfOrigenModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_CONF_ORIGEN");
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
        if (descLrdModified) {
            strSet.append(cFirstTime);
            strSet.append("DESC_LRD");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (descSapModified) {
            strSet.append(cFirstTime);
            strSet.append("DESC_SAP");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (codigoModified) {
            strSet.append(cFirstTime);
            strSet.append("CODIGO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (causaAjenaModified) {
            strSet.append(cFirstTime);
            strSet.append("CAUSA_AJENA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (causaPropiaModified) {
            strSet.append(cFirstTime);
            strSet.append("CAUSA_PROPIA");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (borradoModified) {
            strSet.append(cFirstTime);
            strSet.append("BORRADO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(73 + strSet.length());
            strSentence.append("UPDATE CENOPE_CONF_ORIGEN SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_CONF_ORIGEN=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idConfOrigenModified) {
                    if (idConfOrigenNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        psUpdate.setLong(iIndex,  idConfOrigen );
                    }
                    iIndex++;
                }
                if (updateProgramModified) {
                    if (updateProgramNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex,  updateProgram );
                    }
                    iIndex++;
                }
                if (updateUserModified) {
                    if (updateUserNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex,  updateUser );
                    }
                    iIndex++;
                }
                if (createDateModified) {
                    if (createDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex,  new Timestamp(createDate.getTime()));
                    }
                    iIndex++;
                }
                if (updateDateModified) {
                    if (updateDateNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else {
                        psUpdate.setTimestamp(iIndex,  new Timestamp(updateDate.getTime()));
                    }
                    iIndex++;
                }
                if (descLrdModified) {
                    if (descLrdNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex,  descLrd );
                    }
                    iIndex++;
                }
                if (descSapModified) {
                    if (descSapNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex,  descSap );
                    }
                    iIndex++;
                }
                if (codigoModified) {
                    if (codigoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else {
                        psUpdate.setString(iIndex,  codigo );
                    }
                    iIndex++;
                }
                if (causaAjenaModified) {
                    if (causaAjenaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (causaAjena) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (causaPropiaModified) {
                    if (causaPropiaNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (causaPropia) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (borradoModified) {
                    if (borradoNull) {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else {
                        if (borrado) {
                            psUpdate.setInt(iIndex, 1);
                        }
                        else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                if (optimistLock < 99L) {
                    lNextOptimistLock = optimistLock + 1;
                }
                else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex,  idConfOrigen );
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_ORIGEN");
                }
            }
            finally {
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            this.setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /**
     * Deletes a record in CENOPE_CONF_ORIGEN table specified by key
     * @param _connection The <b>Connection</b> to be used 
     * @return boolean, <b>true</b> when the method executed succesfully
     * @throws isf.persistence.GcgcCorruptedRegisterException thrown when no row was deleted
     */
    public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex,  idConfOrigen );
            iIndex++;
            ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_CONF_ORIGEN");
            }
        }
        finally {
            if (ps != null) {
                ps.close();
            }
        }
        setModifiedFlags();
        return true;
    }

    /**
     * Reads a record in CENOPE_CONF_ORIGEN table specified by key
     * @param _connection The <b>Connection</b> to be used 
     * @param _idConfOrigen The primary key identifying the table's row
     * @return CenopeConfOrigen, returns the dao object representing the tuple or <b>null</b>
     * if the key does not correspond to any record in the table
     */
    public static CenopeConfOrigen read(java.sql.Connection _connection, long _idConfOrigen) throws java.sql.SQLException {
        CenopeConfOrigen refCenopeConfOrigen = new CenopeConfOrigen();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idConfOrigen);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeConfOrigen.loadResultSet(rs);
        }
        else {
            refCenopeConfOrigen = null;
        }
        ps.close();
        return refCenopeConfOrigen;
    }

    /**
     * data load method, allows the load of a CenopeConfOrigen object using a <b>ResultSet</b>
     * @param _rs The <b>ResultSet</b> which values will be used
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idConfOrigen = _rs.getLong("ID_CONF_ORIGEN");
        idConfOrigenNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        }
        else {
            createDate = null;
        }
        createDateNull = _rs.wasNull();
        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        }
        else {
            updateDate = null;
        }
        updateDateNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        descLrd = _rs.getString("DESC_LRD");
        descLrdNull = _rs.wasNull();
        descSap = _rs.getString("DESC_SAP");
        descSapNull = _rs.wasNull();
        codigo = _rs.getString("CODIGO");
        codigoNull = _rs.wasNull();
        causaAjena = _rs.getBoolean("CAUSA_AJENA");
        causaAjenaNull = _rs.wasNull();
        causaPropia = _rs.getBoolean("CAUSA_PROPIA");
        causaPropiaNull = _rs.wasNull();
        borrado = _rs.getBoolean("BORRADO");
        borradoNull = _rs.wasNull();
        resetModifiedFlags();
    }

    /**
     * Performs a search in the table CENOPE_CONF_ORIGEN, returns a vector containing
     * all the results
     * @param _connection The <b>Connection</b> to be used 
     * @param _where  The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @param _sort  The order by clause, should <b>NOT</b> contain the <b>keywords 'order by'</b>
     * @return Vector, resulting vector containing all the CenopeConfOrigen objects matching the specified criterias
     * @throws java.sql.SQLException thrown by operations in the database          
     * @see #searchIterator(java.sql.Connection, String, String)
     */
    public static Vector search(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_CONF_ORIGEN ";
        if ((_where != null)&&(_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null)&&(_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        CenopeConfOrigen myCenopeConfOrigen;
        Vector myCenopeConfOrigenes = new Vector();
        while (ls_rs.next()) {
            myCenopeConfOrigen = new CenopeConfOrigen();
            myCenopeConfOrigen.loadResultSet(ls_rs);
            myCenopeConfOrigenes.addElement(myCenopeConfOrigen);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeConfOrigenes;
    }

    /**
     * Performs a search in the table CENOPE_CONF_ORIGEN, returns an <b>ISQLIterator</b> containing
     * all the results
     * @param _connection The Connection to be used 
     * @param _where  The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @param _sort  The order by clause, should <b>NOT</b> contain the <b>keywords 'order by'</b>
     * @return ISQLIterator, resulting iterator containing all the CenopeConfOrigen objects matching the specified criterias
     * @throws java.sql.SQLException thrown by operations in the database          
     * @see #search(java.sql.Connection, String, String)
     */
    public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_CONF_ORIGEN ";
        if ((_where != null)&&(_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        if ((_sort != null)&&(_sort.trim().length() > 0)) {
            query = query + " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ISQLIterator itCenopeConfOrigenes = new SQLIterator(ls_rs);
        return itCenopeConfOrigenes;
    }

    /**
     * Returns the record count for a certain criteria
     * @param _connection The Connection to be used 
     * @param _where The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @return long
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    public static long countByCriteria(java.sql.Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_CONF_ORIGEN ";
        if ((_where != null)&&(_where.trim().length() > 0)) {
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
     * Performs the summation operation for a certain column that satisfies a certain criteria
     * @param _connection The Connection to be used 
     * @param _where The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @param _columnName The name of the column to calculate
     * @return double
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_CONF_ORIGEN ";
        if ((_where != null)&&(_where.trim().length() > 0)) {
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
     * Performs a function calculation for a certain column that satisfies a certain criteria
     * @param _connection The Connection to be used 
     * @param _where The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @param _columnName The name of the column to calculate
     * @param _function The name of the function to execute (max, sum, etc)
     * @return Object, null if there were no rows matching the specified where clause
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_CONF_ORIGEN ";
        if ((_where != null)&&(_where.trim().length() > 0)) {
            query = query + "WHERE " + _where + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            }
            else if (obj_result instanceof Timestamp) {
                obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /**
     * Performs the maximum calculation for a certain column that satisfies a certain criteria
     * @param _connection The Connection to be used 
     * @param _where The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @param _columnName The name of the column to calculate
     * @return Object, null if there were no rows matching the specified where clause
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    public static Object maxByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Performs the minimum calculation for a certain column that satisfies a certain criteria
     * @param _connection The Connection to be used 
     * @param _where The where clause, should <b>NOT</b> contain the <b>keyword 'where'</b>
     * @param _columnName The name of the column to calculate
     * @return Object, null if there were no rows matching the specified where clause
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    public static Object minByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generates a new value from the seuqence associated with this entity
     * @param _connection The connection which will be used in the generation of the new Id
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    public void newId(java.sql.Connection _connection) throws java.sql.SQLException {
        setIdConfOrigen(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_conf_origen", this.getClass().getName() ,_connection));
    }

    /**
     * Generates a new value from the seuqence associated with this entity
     * @throws java.sql.SQLException thrown by operations in the database          
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn = null;
        try {
            conn = refPool.getConnection();
            this.newId(conn);
        }
        finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    /**
     * Prepared iterator class, implements isf.persistence.ISQLIterator
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenopeConfOrigen myCenopeConfOrigen = new CenopeConfOrigen();
                myCenopeConfOrigen.loadResultSet(rs);
                ne = rs.next();
                return myCenopeConfOrigen;
            }
            else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
