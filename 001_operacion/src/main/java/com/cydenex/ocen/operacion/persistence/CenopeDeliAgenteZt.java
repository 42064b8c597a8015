package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeDeliAgenteZt {

	
    private static final String SQL_INSERT_ALL = 
        "INSERT INTO CENOPE_DELI_AGENTE_ZT(ID_DELI_AGENTE_ZT,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_DELI_DESCARGOS,NUMERO,NOMBRE,EMPRESA,TELEFONO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?)";
    
    private static final String SQL_DELETE = 
        "DELETE FROM CENOPE_DELI_AGENTE_ZT WHERE ID_DELI_AGENTE_ZT=? AND OPTIMIST_LOCK=?";
    
    private static final String SQL_READ =
        "SELECT * FROM CENOPE_DELI_AGENTE_ZT WHERE ID_DELI_AGENTE_ZT=?";
    
	// Columns mapping    
    
private long idDeliAgenteZt;
private boolean idDeliAgenteZtNull=true;
private boolean idDeliAgenteZtModified=false;
private String updateProgram;
private boolean updateProgramNull=true;
private boolean updateProgramModified=false;
private String updateUser;
private boolean updateUserNull=true;
private boolean updateUserModified=false;
private java.sql.Date createDate;
private boolean createDateNull=true;
private boolean createDateModified=false;
private java.sql.Date updateDate;
private boolean updateDateNull=true;
private boolean updateDateModified=false;
private long optimistLock;
private boolean optimistLockNull=true;
private boolean optimistLockModified=false;
private long idDeliDescargos;
private boolean idDeliDescargosNull=true;
private boolean idDeliDescargosModified=false;
private long numero;
private boolean numeroNull=true;
private boolean numeroModified=false;
private String nombre;
private boolean nombreNull=true;
private boolean nombreModified=false;
private String empresa;
private boolean empresaNull=true;
private boolean empresaModified=false;
private String telefono;
private boolean telefonoNull=true;
private boolean telefonoModified=false;

    
    /**
         * <p>Get value of IdDeliAgenteZt.</p>
         * @return Value of IdDeliAgenteZt
         */
    
    public long getIdDeliAgenteZt()
    {
        return idDeliAgenteZt;
    }
    
    /** 
         * <p>Set the value of IdDeliAgenteZt.</p>
@param _idDeliAgenteZt Value to assign to IdDeliAgenteZt.
    	 */
    public void setIdDeliAgenteZt(long _idDeliAgenteZt)
    {idDeliAgenteZt=_idDeliAgenteZt;
    idDeliAgenteZtModified=true;
        idDeliAgenteZtNull=false;
        
        
    }

    	/** 
    	 * <p>Set IdDeliAgenteZt to null.</p>
     */
    public void setNullIdDeliAgenteZt()
    {
        idDeliAgenteZt=0;
        idDeliAgenteZtModified=true;
        idDeliAgenteZtNull=true;
    }
    
    	/**
    	 * <p>Retrieves the sum of table'sColumn values which meet a certain criteria.</p>
    	 * <p>This exclude <b>null</b> columns.</p>
    	 * @param _connection The connection object that provides the connection to the database.
    	 * @param _where The criteria that each row must meet to be included in the sum.
    	 * @return Sum of table'sColumn values which meet a certain criteria.
    	 */
    public static double sumIdDeliAgenteZt(Connection _connection, String _where) throws SQLException{
    	return sumByCriteria(_connection, _where, "ID_DELI_AGENTE_ZT");
    }
    
    	/**
    	 * <p>Determine if the value for the field IdDeliAgenteZt is null or not.</p>
    	 * @return <b>true</b> if the field IdDeliAgenteZt is null.
    	 */
    	    public boolean isNullIdDeliAgenteZt()
    {
        return idDeliAgenteZtNull;
    }
    	
	 
    
    /**
         * <p>Get value of UpdateProgram.</p>
         * @return Value of UpdateProgram
         */
    
    public String getUpdateProgram()
    {
        if(updateProgram == null)    	{
    		return "";
    	}
    	else
    	{
    		if(updateProgram.equals("null"))
    		{
    			return "";
    		}
    		else
    			return updateProgram;
    	}
    }
    
    /** 
         * <p>Set the value of UpdateProgram.</p>
@param _updateProgram Value to assign to UpdateProgram.
    	 */
    public void setUpdateProgram(String _updateProgram)
    {updateProgram=_updateProgram;
    updateProgramModified=true;
        updateProgramNull=(updateProgram==null);
        
        
    }

    	/** 
    	 * <p>Set UpdateProgram to null.</p>
     */
    public void setNullUpdateProgram()
    {
        updateProgram=null;
        updateProgramModified=true;
        updateProgramNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field UpdateProgram is null or not.</p>
    	 * @return <b>true</b> if the field UpdateProgram is null.
    	 */
    	    public boolean isNullUpdateProgram()
    {
        return updateProgramNull;
    }
    	
	 
    
    /**
         * <p>Get value of UpdateUser.</p>
         * @return Value of UpdateUser
         */
    
    public String getUpdateUser()
    {
        if(updateUser == null)    	{
    		return "";
    	}
    	else
    	{
    		if(updateUser.equals("null"))
    		{
    			return "";
    		}
    		else
    			return updateUser;
    	}
    }
    
    /** 
         * <p>Set the value of UpdateUser.</p>
@param _updateUser Value to assign to UpdateUser.
    	 */
    public void setUpdateUser(String _updateUser)
    {updateUser=_updateUser;
    updateUserModified=true;
        updateUserNull=(updateUser==null);
        
        
    }

    	/** 
    	 * <p>Set UpdateUser to null.</p>
     */
    public void setNullUpdateUser()
    {
        updateUser=null;
        updateUserModified=true;
        updateUserNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field UpdateUser is null or not.</p>
    	 * @return <b>true</b> if the field UpdateUser is null.
    	 */
    	    public boolean isNullUpdateUser()
    {
        return updateUserNull;
    }
    	
	 
    
    /**
         * <p>Get value of CreateDate.</p>
         * @return Value of CreateDate
         */
    
    public java.sql.Date getCreateDate()
    {
        return createDate;
    }
    
    /** 
         * <p>Set the value of CreateDate.</p>
@param _createDate Value to assign to CreateDate.
    	 */
    public void setCreateDate(java.sql.Date _createDate)
    {createDate=SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    createDateModified=true;
        createDateNull=(createDate==null);
        
        
    }
    
    public void setCreateDateExtended(java.sql.Date _createDate)
    {
    	createDate=_createDate;
    	createDateModified=true;
    	createDateNull=(createDate==null);
    }

    	/** 
    	 * <p>Set CreateDate to null.</p>
     */
    public void setNullCreateDate()
    {
        createDate=null;
        createDateModified=true;
        createDateNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field CreateDate is null or not.</p>
    	 * @return <b>true</b> if the field CreateDate is null.
    	 */
    	    public boolean isNullCreateDate()
    {
        return createDateNull;
    }
    	
	 
    
    /**
         * <p>Get value of UpdateDate.</p>
         * @return Value of UpdateDate
         */
    
    public java.sql.Date getUpdateDate()
    {
        return updateDate;
    }
    
    /** 
         * <p>Set the value of UpdateDate.</p>
@param _updateDate Value to assign to UpdateDate.
    	 */
    public void setUpdateDate(java.sql.Date _updateDate)
    {updateDate=SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
    updateDateModified=true;
        updateDateNull=(updateDate==null);
        
        
    }
    
    public void setUpdateDateExtended(java.sql.Date _updateDate)
    {
    	updateDate=_updateDate;
    	updateDateModified=true;
    	updateDateNull=(updateDate==null);
    }

    	/** 
    	 * <p>Set UpdateDate to null.</p>
     */
    public void setNullUpdateDate()
    {
        updateDate=null;
        updateDateModified=true;
        updateDateNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field UpdateDate is null or not.</p>
    	 * @return <b>true</b> if the field UpdateDate is null.
    	 */
    	    public boolean isNullUpdateDate()
    {
        return updateDateNull;
    }
    	
	 
    
    /**
         * <p>Get value of OptimistLock.</p>
         * @return Value of OptimistLock
         */
    
    public long getOptimistLock()
    {
        return optimistLock;
    }
    
    /** 
         * <p>Set the value of OptimistLock.</p>
@param _optimistLock Value to assign to OptimistLock.
    	 */
    public void setOptimistLock(long _optimistLock)
    {optimistLock=_optimistLock;
    optimistLockModified=true;
        optimistLockNull=false;
        
        
    }

    	/** 
    	 * <p>Set OptimistLock to null.</p>
     */
    public void setNullOptimistLock()
    {
        optimistLock=0;
        optimistLockModified=true;
        optimistLockNull=true;
    }
    
    	/**
    	 * <p>Retrieves the sum of table'sColumn values which meet a certain criteria.</p>
    	 * <p>This exclude <b>null</b> columns.</p>
    	 * @param _connection The connection object that provides the connection to the database.
    	 * @param _where The criteria that each row must meet to be included in the sum.
    	 * @return Sum of table'sColumn values which meet a certain criteria.
    	 */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
    	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }
    
    	/**
    	 * <p>Determine if the value for the field OptimistLock is null or not.</p>
    	 * @return <b>true</b> if the field OptimistLock is null.
    	 */
    	    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }
    	
	 
    
    /**
         * <p>Get value of IdDeliDescargos.</p>
         * @return Value of IdDeliDescargos
         */
    
    public long getIdDeliDescargos()
    {
        return idDeliDescargos;
    }
    
    /** 
         * <p>Set the value of IdDeliDescargos.</p>
@param _idDeliDescargos Value to assign to IdDeliDescargos.
    	 */
    public void setIdDeliDescargos(long _idDeliDescargos)
    {idDeliDescargos=_idDeliDescargos;
    idDeliDescargosModified=true;
        idDeliDescargosNull=false;
        
        
    }

    	/** 
    	 * <p>Set IdDeliDescargos to null.</p>
     */
    public void setNullIdDeliDescargos()
    {
        idDeliDescargos=0;
        idDeliDescargosModified=true;
        idDeliDescargosNull=true;
    }
    
    	/**
    	 * <p>Retrieves the sum of table'sColumn values which meet a certain criteria.</p>
    	 * <p>This exclude <b>null</b> columns.</p>
    	 * @param _connection The connection object that provides the connection to the database.
    	 * @param _where The criteria that each row must meet to be included in the sum.
    	 * @return Sum of table'sColumn values which meet a certain criteria.
    	 */
    public static double sumIdDeliDescargos(Connection _connection, String _where) throws SQLException{
    	return sumByCriteria(_connection, _where, "ID_DELI_DESCARGOS");
    }
    
    	/**
    	 * <p>Determine if the value for the field IdDeliDescargos is null or not.</p>
    	 * @return <b>true</b> if the field IdDeliDescargos is null.
    	 */
    	    public boolean isNullIdDeliDescargos()
    {
        return idDeliDescargosNull;
    }
    	
	 
    
    /**
         * <p>Get value of Numero.</p>
         * @return Value of Numero
         */
    
    public long getNumero()
    {
        return numero;
    }
    
    /** 
         * <p>Set the value of Numero.</p>
@param _numero Value to assign to Numero.
    	 */
    public void setNumero(long _numero)
    {numero=_numero;
    numeroModified=true;
        numeroNull=false;
        
        
    }

    	/** 
    	 * <p>Set Numero to null.</p>
     */
    public void setNullNumero()
    {
        numero=0;
        numeroModified=true;
        numeroNull=true;
    }
    
    	/**
    	 * <p>Retrieves the sum of table'sColumn values which meet a certain criteria.</p>
    	 * <p>This exclude <b>null</b> columns.</p>
    	 * @param _connection The connection object that provides the connection to the database.
    	 * @param _where The criteria that each row must meet to be included in the sum.
    	 * @return Sum of table'sColumn values which meet a certain criteria.
    	 */
    public static double sumNumero(Connection _connection, String _where) throws SQLException{
    	return sumByCriteria(_connection, _where, "NUMERO");
    }
    
    	/**
    	 * <p>Determine if the value for the field Numero is null or not.</p>
    	 * @return <b>true</b> if the field Numero is null.
    	 */
    	    public boolean isNullNumero()
    {
        return numeroNull;
    }
    	
	 
    
    /**
         * <p>Get value of Nombre.</p>
         * @return Value of Nombre
         */
    
    public String getNombre()
    {
        if(nombre == null)    	{
    		return "";
    	}
    	else
    	{
    		if(nombre.equals("null"))
    		{
    			return "";
    		}
    		else
    			return nombre;
    	}
    }
    
    /** 
         * <p>Set the value of Nombre.</p>
@param _nombre Value to assign to Nombre.
    	 */
    public void setNombre(String _nombre)
    {nombre=_nombre;
    nombreModified=true;
        nombreNull=(nombre==null);
        
        
    }

    	/** 
    	 * <p>Set Nombre to null.</p>
     */
    public void setNullNombre()
    {
        nombre=null;
        nombreModified=true;
        nombreNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field Nombre is null or not.</p>
    	 * @return <b>true</b> if the field Nombre is null.
    	 */
    	    public boolean isNullNombre()
    {
        return nombreNull;
    }
    	
	 
    
    /**
         * <p>Get value of Empresa.</p>
         * @return Value of Empresa
         */
    
    public String getEmpresa()
    {
        if(empresa == null)    	{
    		return "";
    	}
    	else
    	{
    		if(empresa.equals("null"))
    		{
    			return "";
    		}
    		else
    			return empresa;
    	}
    }
    
    /** 
         * <p>Set the value of Empresa.</p>
@param _empresa Value to assign to Empresa.
    	 */
    public void setEmpresa(String _empresa)
    {empresa=_empresa;
    empresaModified=true;
        empresaNull=(empresa==null);
        
        
    }

    	/** 
    	 * <p>Set Empresa to null.</p>
     */
    public void setNullEmpresa()
    {
        empresa=null;
        empresaModified=true;
        empresaNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field Empresa is null or not.</p>
    	 * @return <b>true</b> if the field Empresa is null.
    	 */
    	    public boolean isNullEmpresa()
    {
        return empresaNull;
    }
    	
	 
    
    /**
         * <p>Get value of Telefono.</p>
         * @return Value of Telefono
         */
    
    public String getTelefono()
    {
        if(telefono == null)    	{
    		return "";
    	}
    	else
    	{
    		if(telefono.equals("null"))
    		{
    			return "";
    		}
    		else
    			return telefono;
    	}
    }
    
    /** 
         * <p>Set the value of Telefono.</p>
@param _telefono Value to assign to Telefono.
    	 */
    public void setTelefono(String _telefono)
    {telefono=_telefono;
    telefonoModified=true;
        telefonoNull=(telefono==null);
        
        
    }

    	/** 
    	 * <p>Set Telefono to null.</p>
     */
    public void setNullTelefono()
    {
        telefono=null;
        telefonoModified=true;
        telefonoNull=true;
    }
    
    	/**
    	 * <p>Determine if the value for the field Telefono is null or not.</p>
    	 * @return <b>true</b> if the field Telefono is null.
    	 */
    	    public boolean isNullTelefono()
    {
        return telefonoNull;
    }
    	
	 
    
	 /**
     * Creates and return a copy of this object.
	 * @return Copy of this object.
     */
    public CenopeDeliAgenteZt copy()
    {
    	CenopeDeliAgenteZt newObj = new CenopeDeliAgenteZt();
    
		if(idDeliAgenteZtNull)
			newObj.setNullIdDeliAgenteZt();
		else
    		newObj.setIdDeliAgenteZt(getIdDeliAgenteZt());
		if(updateProgramNull)
			newObj.setNullUpdateProgram();
		else
    		newObj.setUpdateProgram(getUpdateProgram());
		if(updateUserNull)
			newObj.setNullUpdateUser();
		else
    		newObj.setUpdateUser(getUpdateUser());
		if(createDateNull)
			newObj.setNullCreateDate();
		else
    		newObj.setCreateDateExtended(getCreateDate());
		if(updateDateNull)
			newObj.setNullUpdateDate();
		else
    		newObj.setUpdateDateExtended(getUpdateDate());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
    		newObj.setOptimistLock(getOptimistLock());
		if(idDeliDescargosNull)
			newObj.setNullIdDeliDescargos();
		else
    		newObj.setIdDeliDescargos(getIdDeliDescargos());
		if(numeroNull)
			newObj.setNullNumero();
		else
    		newObj.setNumero(getNumero());
		if(nombreNull)
			newObj.setNullNombre();
		else
    		newObj.setNombre(getNombre());
		if(empresaNull)
			newObj.setNullEmpresa();
		else
    		newObj.setEmpresa(getEmpresa());
		if(telefonoNull)
			newObj.setNullTelefono();
		else
    		newObj.setTelefono(getTelefono());
		

    	return newObj;
    }
    
       
   	protected void resetModifiedFlags()
	{
		
	    idDeliAgenteZtModified=false;
	    updateProgramModified=false;
	    updateUserModified=false;
	    createDateModified=false;
	    updateDateModified=false;
	    optimistLockModified=false;
	    idDeliDescargosModified=false;
	    numeroModified=false;
	    nombreModified=false;
	    empresaModified=false;
	    telefonoModified=false;
	}
	protected void setModifiedFlags()
	{
	    idDeliAgenteZtModified=true;
	    updateProgramModified=true;
	    updateUserModified=true;
	    createDateModified=true;
	    updateDateModified=true;
	    optimistLockModified=true;
	    idDeliDescargosModified=true;
	    numeroModified=true;
	    nombreModified=true;
	    empresaModified=true;
	    telefonoModified=true;
	}

	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(154);
		StringBuffer strValues  = new StringBuffer(33);
		int iIndex = 1;
		char cFirstTime=' ';
		
		if(idDeliAgenteZtModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("ID_DELI_AGENTE_ZT");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(updateProgramModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("UPDATE_PROGRAM");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(updateUserModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("UPDATE_USER");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(createDateModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("CREATE_DATE");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(updateDateModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("UPDATE_DATE");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(idDeliDescargosModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("ID_DELI_DESCARGOS");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(numeroModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("NUMERO");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(nombreModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("NOMBRE");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(empresaModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("EMPRESA");
	        strColumns.append('"');
	        strValues.append(cFirstTime);
	        strValues.append('?');
	        cFirstTime = ',';
	    }
		
		if(telefonoModified)
	    {
	        strColumns.append(cFirstTime);
	        strColumns.append('"');
	        strColumns.append("TELEFONO");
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
		StringBuffer strSentence = new StringBuffer(45+strColumns.length()+strValues.length());
	    strSentence.append("INSERT INTO CENOPE_DELI_AGENTE_ZT(");
	    strSentence.append(strColumns);
	    strSentence.append(") VALUES (");
	    strSentence.append(strValues);
        strSentence.append(")");
        
        PreparedStatement ps = null;

		try
		{
    		ps = _connection.prepareStatement(strSentence.toString());
			
			
						
	    	if(idDeliAgenteZtModified)
			{
				if(idDeliAgenteZtNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idDeliAgenteZt);
				iIndex++;
			}
						
	    	if(updateProgramModified)
			{
				if(updateProgramNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,updateProgram);
				iIndex++;
			}
						
	    	if(updateUserModified)
			{
				if(updateUserNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,updateUser);
				iIndex++;
			}
						
	    	if(createDateModified)
			{
				if(createDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
				iIndex++;
			}
						
	    	if(updateDateModified)
			{
				if(updateDateNull)
					ps.setNull(iIndex,Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
				iIndex++;
			}
						
	    	if(idDeliDescargosModified)
			{
				if(idDeliDescargosNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,idDeliDescargos);
				iIndex++;
			}
						
	    	if(numeroModified)
			{
				if(numeroNull)
					ps.setNull(iIndex,Types.NUMERIC);
				else
					ps.setLong(iIndex,numero);
				iIndex++;
			}
						
	    	if(nombreModified)
			{
				if(nombreNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,nombre);
				iIndex++;
			}
						
	    	if(empresaModified)
			{
				if(empresaNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,empresa);
				iIndex++;
			}
						
	    	if(telefonoModified)
			{
				if(telefonoNull)
					ps.setNull(iIndex,Types.VARCHAR);
				else
					ps.setString(iIndex,telefono);
				iIndex++;
			}
					
			ps.setLong(iIndex,1);
	        setOptimistLock(1);


			ps.executeUpdate();
		}
		finally
		{
			if(ps!= null)
				ps.close();
		}
		
		resetModifiedFlags();
		return true;
    }
	
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex=1;
		
		try
		{
   			ps = _connection.prepareStatement(SQL_INSERT_ALL);

						
	    	if(idDeliAgenteZtNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idDeliAgenteZt);
			iIndex++;
						
	    	if(updateProgramNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateProgram);
			iIndex++;
						
	    	if(updateUserNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,updateUser);
			iIndex++;
						
	    	if(createDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			iIndex++;
						
	    	if(updateDateNull)
				ps.setNull(iIndex,Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			iIndex++;
						
	    	if(idDeliDescargosNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,idDeliDescargos);
			iIndex++;
						
	    	if(numeroNull)
				ps.setNull(iIndex,Types.NUMERIC);
			else
				ps.setLong(iIndex,numero);
			iIndex++;
						
	    	if(nombreNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,nombre);
			iIndex++;
						
	    	if(empresaNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,empresa);
			iIndex++;
						
	    	if(telefonoNull)
				ps.setNull(iIndex,Types.VARCHAR);
			else
				ps.setString(iIndex,telefono);
			iIndex++;
					
			ps.setLong(iIndex,1);
	        setOptimistLock(1);


			ps.executeUpdate();
		}
		finally
		{
			if(ps!= null)
				ps.close();
		}    
		
		resetModifiedFlags();
		return true;
    }
	
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {     
    	//Generate SET clause
    	StringBuffer strSet = new StringBuffer(176);
    	char cFirstTime=' ';
    	boolean hasColumnToUpdate=false;
    	long lNextOptimistLock=1;
    	if(idDeliAgenteZtModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("ID_DELI_AGENTE_ZT");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(updateProgramModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("UPDATE_PROGRAM");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(updateUserModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("UPDATE_USER");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(createDateModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("CREATE_DATE");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(updateDateModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("UPDATE_DATE");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(idDeliDescargosModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("ID_DELI_DESCARGOS");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(numeroModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("NUMERO");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(nombreModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("NOMBRE");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(empresaModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("EMPRESA");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
    	if(telefonoModified)
		{
	        strSet.append(cFirstTime);
	        strSet.append("TELEFONO");
	        strSet.append("=?");
	        cFirstTime=',';
	        hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");
	   	//Generate update sentece
		if(hasColumnToUpdate)
		{
	    	StringBuffer strSentence = new StringBuffer(79+strSet.length());
	    	strSentence.append("UPDATE CENOPE_DELI_AGENTE_ZT SET ");
	    	strSentence.append(strSet);
	    	strSentence.append(" WHERE ID_DELI_AGENTE_ZT=? AND OPTIMIST_LOCK=?");
	    	PreparedStatement psUpdate=null;
	    	int iIndex=1;
	    	try
	    	{
	    		psUpdate = _connection.prepareStatement(strSentence.toString());
	    		
						
				if(idDeliAgenteZtModified)
				{
					if(idDeliAgenteZtNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
				    	psUpdate.setLong(iIndex,idDeliAgenteZt);
					iIndex++;
				}
				
				if(updateProgramModified)
				{
					if(updateProgramNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
				    	psUpdate.setString(iIndex,updateProgram);
					iIndex++;
				}
				
				if(updateUserModified)
				{
					if(updateUserNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
				    	psUpdate.setString(iIndex,updateUser);
					iIndex++;
				}
				
				if(createDateModified)
				{
					if(createDateNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
				    	psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					iIndex++;
				}
				
				if(updateDateModified)
				{
					if(updateDateNull)
						psUpdate.setNull(iIndex,Types.DATE);
					else
				    	psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					iIndex++;
				}
				
				if(idDeliDescargosModified)
				{
					if(idDeliDescargosNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
				    	psUpdate.setLong(iIndex,idDeliDescargos);
					iIndex++;
				}
				
				if(numeroModified)
				{
					if(numeroNull)
						psUpdate.setNull(iIndex,Types.NUMERIC);
					else
				    	psUpdate.setLong(iIndex,numero);
					iIndex++;
				}
				
				if(nombreModified)
				{
					if(nombreNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
				    	psUpdate.setString(iIndex,nombre);
					iIndex++;
				}
				
				if(empresaModified)
				{
					if(empresaNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
				    	psUpdate.setString(iIndex,empresa);
					iIndex++;
				}
				
				if(telefonoModified)
				{
					if(telefonoNull)
						psUpdate.setNull(iIndex,Types.VARCHAR);
					else
				    	psUpdate.setString(iIndex,telefono);
					iIndex++;
				}
				
	            //generate optimist lock number for next update.
	            if (optimistLock < 99)
	                lNextOptimistLock=optimistLock + 1;
	            else 
	                lNextOptimistLock=1;

	        	psUpdate.setLong(iIndex,lNextOptimistLock);
	        	iIndex++;
				psUpdate.setLong(iIndex, idDeliAgenteZt);
		    	iIndex++;
		    	psUpdate.setLong(iIndex, optimistLock);            
	
	
				int rows = psUpdate.executeUpdate();
				if(rows == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_AGENTE_ZT");
				}
	    	}
			finally
			{
				if(psUpdate!=null)
					psUpdate.close();
			}
			
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}        
		return true;
    }
    
    	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;
		int iIndex=1;
		try{
            ps = _connection.prepareStatement(SQL_DELETE);
            
                
            ps.setLong(iIndex, idDeliAgenteZt);
	        iIndex++;
	    	ps.setLong(iIndex, optimistLock);
            
            
            
			int iRows=ps.executeUpdate();
			if(iRows == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DELI_AGENTE_ZT");
			}
        }
        finally
        {
        	if(ps!=null)
        		ps.close();	    
        }
        	
        setModifiedFlags();
    	return true;    
    	
    }
    

    
    public static CenopeDeliAgenteZt read( Connection _connection,long _idDeliAgenteZt) throws SQLException
	{
		CenopeDeliAgenteZt refCenopeDeliAgenteZt = new CenopeDeliAgenteZt();
    	PreparedStatement ps = null;
        ResultSet rs = null;
        int iIndex=1;
        
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idDeliAgenteZt);
        iIndex++;
	    
        rs = ps.executeQuery();

        if(rs.next())
        {
            refCenopeDeliAgenteZt.loadResultSet(rs);
        }
        else
        	refCenopeDeliAgenteZt = null;
        ps.close();
        return refCenopeDeliAgenteZt;
    }
    
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
    				idDeliAgenteZt=_rs.getLong("ID_DELI_AGENTE_ZT");
			idDeliAgenteZtNull=_rs.wasNull();
				updateProgram=_rs.getString("UPDATE_PROGRAM");
			updateProgramNull=_rs.wasNull();
				updateUser=_rs.getString("UPDATE_USER");
			updateUserNull=_rs.wasNull();
				if(_rs.getDate("CREATE_DATE") != null)
    			createDate=new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
				else
    			createDate = null;
			createDateNull=_rs.wasNull();
				if(_rs.getDate("UPDATE_DATE") != null)
    			updateDate=new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
				else
    			updateDate = null;
			updateDateNull=_rs.wasNull();
				optimistLock=_rs.getLong("OPTIMIST_LOCK");
			optimistLockNull=_rs.wasNull();
				idDeliDescargos=_rs.getLong("ID_DELI_DESCARGOS");
			idDeliDescargosNull=_rs.wasNull();
				numero=_rs.getLong("NUMERO");
			numeroNull=_rs.wasNull();
				nombre=_rs.getString("NOMBRE");
			nombreNull=_rs.wasNull();
				empresa=_rs.getString("EMPRESA");
			empresaNull=_rs.wasNull();
				telefono=_rs.getString("TELEFONO");
			telefonoNull=_rs.wasNull();
		resetModifiedFlags();
    	
    }
    
    
        
     	public static Vector search( Connection _connection,String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_DELI_AGENTE_ZT ";

		//	Generate WHERE clause
		if (_where!=null&&_where.trim().length()>0)
		{
			query += "WHERE " + _where + " ";
		}
		
		//Generate ORDER BY clause
		if (_sort!=null&&_sort.trim().length()>0)
		{
			query += " ORDER BY " + _sort + " ";	
		}
		
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Vector myCenopeDeliAgenteZtes = new Vector();
		
		while(ls_rs.next())
		{
			CenopeDeliAgenteZt myCenopeDeliAgenteZt = new CenopeDeliAgenteZt();
			myCenopeDeliAgenteZt.loadResultSet(ls_rs);	
			myCenopeDeliAgenteZtes.addElement (myCenopeDeliAgenteZt);
		}		
		ls_rs.close();
		myStatement.close();
		return myCenopeDeliAgenteZtes;
	}
    
    
    public static ISQLIterator searchIterator( Connection _connection,String _where, String _sort) throws SQLException
    {
    	String query = "SELECT * FROM CENOPE_DELI_AGENTE_ZT ";

    	//	Generate WHERE clause
    	if (_where!=null&&_where.trim().length()>0)
    	{
    		query += "WHERE " + _where + " ";
    	}
    	//Generate ORDER BY clause
    	if (_sort!=null&&_sort.trim().length()>0)
    	{
    		query += " ORDER BY " + _sort + " ";	
    	}

    	Statement myStatement = _connection.createStatement();
    	ResultSet ls_rs = myStatement.executeQuery(query);

    	ISQLIterator itCenopeDeliAgenteZtes = new SQLIterator(ls_rs);
    	
    	return itCenopeDeliAgenteZtes;
    }
    
    
	public static long countByCriteria( Connection _connection,String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DELI_AGENTE_ZT ";

		//	Generate WHERE clause
		if (_where!=null&&_where.trim().length()>0)
		{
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
	
	private static double sumByCriteria( Connection _connection,String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DELI_AGENTE_ZT ";

		//	Generate WHERE clause
		if (_where!=null&&_where.trim().length()>0)
		{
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

    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
    {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DELI_AGENTE_ZT ";

        //  Generate WHERE clause
        if (_where!=null&&_where.trim().length()>0)
        {
            query += "WHERE " + _where + " ";
        }
        
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        
        if(ls_rs.next())
        {
            obj_result = ls_rs.getObject("CALCULATION");
            
            //Numeric results are converted to Double
            if(obj_result instanceof java.math.BigDecimal)
                obj_result = new Double( ( (java.math.BigDecimal) obj_result ).doubleValue() );
            else
                //Timestamp results are converted to SQL date
                if(obj_result instanceof java.sql.Timestamp)
                    obj_result = new java.sql.Date( ( (java.sql.Timestamp) obj_result ).getTime() );
        }
            
        ls_rs.close();      
        myStatement.close();
        return obj_result; 
    }

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	* <p>Generates new sequence number for the key field.</p>
	* @param _connection Active JDBC connection that will be used to query db.
	*/
	public void newId(Connection _connection)throws SQLException
	{
		setIdDeliAgenteZt(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DELI_AGENTE_ZT",getClass().getName(),_connection));
	}
	
	/**
	* <p>Generates new sequence number for the key field.</p>
	*/	
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();	
		Connection conn=null;
		try
		{
			conn=refPool.getConnection();
			newId(conn);
		}finally{
			if (conn!=null)
				refPool.freeConnection(conn);
		}
	}

	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne; 

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}
		@Override
		public boolean hasNext() throws SQLException
		{
			return ne;
		}
		
		
		public Object next() throws SQLException {
			if(hasNext()){
				CenopeDeliAgenteZt myCenopeDeliAgenteZt = new CenopeDeliAgenteZt();
				myCenopeDeliAgenteZt.loadResultSet(rs);
				ne = rs.next();
				return myCenopeDeliAgenteZt;
			}
			throw new NoSuchElementException();
		}

		@Override
		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();			
		}
	}

}
