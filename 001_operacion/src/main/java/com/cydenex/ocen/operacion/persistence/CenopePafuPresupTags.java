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
 * 
 * Clase de persistencia para el registro en la tabla CENOPE_PAFU_PRESUP_TAGS
 * Cada tag es un elemento del presupuesto con un valor de On y un valor de Off.
 * 
 */
public class CenopePafuPresupTags
{
	//-------------------------------------------------------------------------
	// Constantes para la tabla
	//-------------------------------------------------------------------------
	/** Stores the prepared sentence for full data inserts. */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO "
		+"CENOPE_PAFU_PRESUP_TAGS"
		+"(ID_PAFU_PRESUP_TAG,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,ID_PAFU_PRESUPUESTO,DESCRIPCION,VALOR_ON,VALOR_OFF,DES_VALORES,COD_MEDIDA,OPTIMIST_LOCK) "
		+"VALUES"
		+"(?,?,?,?,?,?,?,?,?,?,?,?)";

	/** Stores the prepared sentence for delete operations. */
	private static final String SQL_DELETE = 
		"DELETE FROM "
		+"CENOPE_PAFU_PRESUP_TAGS "
		+"WHERE ID_PAFU_PRESUP_TAG=? AND OPTIMIST_LOCK=?";

	/** Stores the prepared sentence for row selection. */
	private static final String SQL_READ = 
		"SELECT * FROM "
		+"CENOPE_PAFU_PRESUP_TAGS "
		+"WHERE ID_PAFU_PRESUP_TAG=?";

	//-------------------------------------------------------------------------
	// Atributos
	//-------------------------------------------------------------------------
	/** Identificador del tag */
	private long idPafuPresupTag;
	/** In order to know when NULL values are inserted to table */
	private boolean idPafuPresupTagNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean idPafuPresupTagModified = false;

	/** Programa que efectuó la última actualización. */
	private String updateProgram;
	/** In order to know when NULL values are inserted to table */
	private boolean updateProgramNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean updateProgramModified = false;

	/** Usuario que efectuó la última actualización. */
	private String updateUser;
	/** In order to know when NULL values are inserted to table */
	private boolean updateUserNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean updateUserModified = false;

	/** Fecha en que se creó el registro en la tabla. */
	private java.sql.Date createDate;
	/** In order to know when NULL values are inserted to table */
	private boolean createDateNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean createDateModified = false;

	/** Fecha de última actualización del registro. */
	private java.sql.Date updateDate;
	/** In order to know when NULL values are inserted to table */
	private boolean updateDateNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean updateDateModified = false;

	/** Control de concurrencia optimista. Si no recupera desde el select, falla. */
	private long optimistLock;
	/** In order to know when NULL values are inserted to table */
	private boolean optimistLockNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean optimistLockModified = false;

	/** Identificador del presupuesto */
	private long idPafuPresupuesto;
	/** In order to know when NULL values are inserted to table */
	private boolean idPafuPresupuestoNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean idPafuPresupuestoModified = false;

	/** Texto descriptivo del tag */
	private String descripcion;
	/** In order to know when NULL values are inserted to table */
	private boolean descripcionNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean descripcionModified = false;

	/** Valor del presupuesto para el estado On o Encendida, en caso de que el tag sea activable. */
	private String valorOn;
	/** In order to know when NULL values are inserted to table */
	private boolean valorOnNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean valorOnModified = false;

	/** Valor del presupuesto para el estado Off o Apagada, en caso de que el tag sea activable. */
	private String valorOff;
	/** In order to know when NULL values are inserted to table */
	private boolean valorOffNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean valorOffModified = false;

	/** Texto descriptivo sobre como leer los valores si el tag no es activable. */
	private String desValores;
	/** In order to know when NULL values are inserted to table */
	private boolean desValoresNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean desValoresModified = false;

	/** Identificador de medida */
	private long codMedida;
	/** In order to know when NULL values are inserted to table */
	private boolean codMedidaNull = true;
	/** Indicates wether the field was modified or not. */
	private boolean codMedidaModified = false;


	//-------------------------------------------------------------------------
	// Get Methods
	//-------------------------------------------------------------------------
	/**
	 * Identificador del tag
	 */
	public long getIdPafuPresupTag()
	{
		return idPafuPresupTag;
	}

	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo idPafuPresupTag.
	 * 
	 * @param _idPafuPresupTag Identificador del tag
	 */
	public void setIdPafuPresupTag(long _idPafuPresupTag)
	{
		this.idPafuPresupTag = _idPafuPresupTag;
		this.idPafuPresupTagModified = true;
		this.idPafuPresupTagNull = false;
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column ID_PAFU_PRESUP_TAG must be null
	 */
	public void setNullIdPafuPresupTag()
	{
		this.idPafuPresupTag = 0L;
		this.idPafuPresupTagModified = true;
		this.idPafuPresupTagNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Used to calculate the sumatory of field idPafuPresupTag as far as it is not null
	 * 
	 * @param _connection Connection object
	 * @param _where Cutting option
	 * @return double: Sumatory
	 */
	public static double sumIdPafuPresupTag(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUP_TAG");
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property idPafuPresupTag in order to know whether it is null value or not.
	 *
	 * @return True when idPafuPresupTag was set to NULL
	 */
	public boolean isNullIdPafuPresupTag()
	{
		return this.idPafuPresupTagNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Programa que efectuó la última actualización.
	 * 
	 * @return A String object with the value of attribute
	 */
	public String getUpdateProgram()
	{
		if(this.updateProgram == null)
		{
			return "";
		}
		else
		if(this.updateProgram.equals("null"))
		{
			return "";
		}
		else
		{
			return this.updateProgram;
		}
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo updateProgram.
	 * 
	 * @param _updateProgram Programa que efectuó la última actualización.
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram == null);
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column UPDATE_PROGRAM must be null
	 */
	public void setNullUpdateProgram()
	{
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property updateProgram in order to know whether it is null value or not.
	 *
	 * @return True when updateProgram was set to NULL
	 */
	public boolean isNullUpdateProgram()
	{
		return this.updateProgramNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Usuario que efectuó la última actualización.
	 * 
	 * @return A String object with the value of attribute
	 */
	public String getUpdateUser()
	{
		if(this.updateUser == null)
		{
			return "";
		}
		else
		if(this.updateUser.equals("null"))
		{
			return "";
		}
		else
		{
			return this.updateUser;
		}
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo updateUser.
	 * 
	 * @param _updateUser Usuario que efectuó la última actualización.
	 */
	public void setUpdateUser(String _updateUser)
	{
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser == null);
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column UPDATE_USER must be null
	 */
	public void setNullUpdateUser()
	{
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property updateUser in order to know whether it is null value or not.
	 *
	 * @return True when updateUser was set to NULL
	 */
	public boolean isNullUpdateUser()
	{
		return this.updateUserNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Fecha en que se creó el registro en la tabla.
	 * 
	 * @return A Date object with the value of attribute
	 */
	public Date getCreateDate()
	{
		return createDate;
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo createDate, sin la hora.
	 * 
	 * @param _createDate Fecha en que se creó el registro en la tabla.
	 */
	public void setCreateDate(Date _createDate)
	{
		this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}
	
	//-------------------------------------------------------------------------
	/**
	 * Permite el seteo del atributo createDate, conservando la hora.
	 * 
	 * @param _createDate Fecha en que se creó el registro en la tabla.
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		this.createDate = _createDate;
		this.createDateModified = true;
		this.createDateNull = (this.createDate == null);
	}
		

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column CREATE_DATE must be null
	 */
	public void setNullCreateDate()
	{
		this.createDate = null;
		this.createDateModified = true;
		this.createDateNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property createDate in order to know whether it is null value or not.
	 *
	 * @return True when createDate was set to NULL
	 */
	public boolean isNullCreateDate()
	{
		return this.createDateNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Fecha de última actualización del registro.
	 * 
	 * @return A Date object with the value of attribute
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo updateDate, sin la hora.
	 * 
	 * @param _updateDate Fecha de última actualización del registro.
	 */
	public void setUpdateDate(Date _updateDate)
	{
		this.updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}
	
	//-------------------------------------------------------------------------
	/**
	 * Permite el seteo del atributo updateDate, conservando la hora.
	 * 
	 * @param _updateDate Fecha de última actualización del registro.
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		this.updateDate = _updateDate;
		this.updateDateModified = true;
		this.updateDateNull = (this.updateDate == null);
	}
		

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column UPDATE_DATE must be null
	 */
	public void setNullUpdateDate()
	{
		this.updateDate = null;
		this.updateDateModified = true;
		this.updateDateNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property updateDate in order to know whether it is null value or not.
	 *
	 * @return True when updateDate was set to NULL
	 */
	public boolean isNullUpdateDate()
	{
		return this.updateDateNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Control de concurrencia optimista. Si no recupera desde el select, falla.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo optimistLock.
	 * 
	 * @param _optimistLock Control de concurrencia optimista. Si no recupera desde el select, falla.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column OPTIMIST_LOCK must be null
	 */
	public void setNullOptimistLock()
	{
		this.optimistLock = 0L;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Used to calculate the sumatory of field optimistLock as far as it is not null
	 * 
	 * @param _connection Connection object
	 * @param _where Cutting option
	 * @return double: Sumatory
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property optimistLock in order to know whether it is null value or not.
	 *
	 * @return True when optimistLock was set to NULL
	 */
	public boolean isNullOptimistLock()
	{
		return this.optimistLockNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Identificador del presupuesto
	 */
	public long getIdPafuPresupuesto()
	{
		return idPafuPresupuesto;
	}

	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo idPafuPresupuesto.
	 * 
	 * @param _idPafuPresupuesto Identificador del presupuesto
	 */
	public void setIdPafuPresupuesto(long _idPafuPresupuesto)
	{
		this.idPafuPresupuesto = _idPafuPresupuesto;
		this.idPafuPresupuestoModified = true;
		this.idPafuPresupuestoNull = false;
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column ID_PAFU_PRESUPUESTO must be null
	 */
	public void setNullIdPafuPresupuesto()
	{
		this.idPafuPresupuesto = 0L;
		this.idPafuPresupuestoModified = true;
		this.idPafuPresupuestoNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Used to calculate the sumatory of field idPafuPresupuesto as far as it is not null
	 * 
	 * @param _connection Connection object
	 * @param _where Cutting option
	 * @return double: Sumatory
	 */
	public static double sumIdPafuPresupuesto(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO");
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property idPafuPresupuesto in order to know whether it is null value or not.
	 *
	 * @return True when idPafuPresupuesto was set to NULL
	 */
	public boolean isNullIdPafuPresupuesto()
	{
		return this.idPafuPresupuestoNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Texto descriptivo del tag
	 * 
	 * @return A String object with the value of attribute
	 */
	public String getDescripcion()
	{
		if(this.descripcion == null)
		{
			return "";
		}
		else
		if(this.descripcion.equals("null"))
		{
			return "";
		}
		else
		{
			return this.descripcion;
		}
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo descripcion.
	 * 
	 * @param _descripcion Texto descriptivo del tag
	 */
	public void setDescripcion(String _descripcion)
	{
		this.descripcion = _descripcion;
		this.descripcionModified = true;
		this.descripcionNull = (this.descripcion == null);
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column DESCRIPCION must be null
	 */
	public void setNullDescripcion()
	{
		this.descripcion = null;
		this.descripcionModified = true;
		this.descripcionNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property descripcion in order to know whether it is null value or not.
	 *
	 * @return True when descripcion was set to NULL
	 */
	public boolean isNullDescripcion()
	{
		return this.descripcionNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Valor del presupuesto para el estado On o Encendida, en caso de que el tag sea activable.
	 * 
	 * @return A String object with the value of attribute
	 */
	public String getValorOn()
	{
		if(this.valorOn == null)
		{
			return "";
		}
		else
		if(this.valorOn.equals("null"))
		{
			return "";
		}
		else
		{
			return this.valorOn;
		}
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo valorOn.
	 * 
	 * @param _valorOn Valor del presupuesto para el estado On o Encendida, en caso de que el tag sea activable.
	 */
	public void setValorOn(String _valorOn)
	{
		this.valorOn = _valorOn;
		this.valorOnModified = true;
		this.valorOnNull = (this.valorOn == null);
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column VALOR_ON must be null
	 */
	public void setNullValorOn()
	{
		this.valorOn = null;
		this.valorOnModified = true;
		this.valorOnNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property valorOn in order to know whether it is null value or not.
	 *
	 * @return True when valorOn was set to NULL
	 */
	public boolean isNullValorOn()
	{
		return this.valorOnNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Valor del presupuesto para el estado Off o Apagada, en caso de que el tag sea activable.
	 * 
	 * @return A String object with the value of attribute
	 */
	public String getValorOff()
	{
		if(this.valorOff == null)
		{
			return "";
		}
		else
		if(this.valorOff.equals("null"))
		{
			return "";
		}
		else
		{
			return this.valorOff;
		}
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo valorOff.
	 * 
	 * @param _valorOff Valor del presupuesto para el estado Off o Apagada, en caso de que el tag sea activable.
	 */
	public void setValorOff(String _valorOff)
	{
		this.valorOff = _valorOff;
		this.valorOffModified = true;
		this.valorOffNull = (this.valorOff == null);
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column VALOR_OFF must be null
	 */
	public void setNullValorOff()
	{
		this.valorOff = null;
		this.valorOffModified = true;
		this.valorOffNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property valorOff in order to know whether it is null value or not.
	 *
	 * @return True when valorOff was set to NULL
	 */
	public boolean isNullValorOff()
	{
		return this.valorOffNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Texto descriptivo sobre como leer los valores si el tag no es activable.
	 * 
	 * @return A String object with the value of attribute
	 */
	public String getDesValores()
	{
		if(this.desValores == null)
		{
			return "";
		}
		else
		if(this.desValores.equals("null"))
		{
			return "";
		}
		else
		{
			return this.desValores;
		}
	}	
	
	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo desValores.
	 * 
	 * @param _desValores Texto descriptivo sobre como leer los valores si el tag no es activable.
	 */
	public void setDesValores(String _desValores)
	{
		this.desValores = _desValores;
		this.desValoresModified = true;
		this.desValoresNull = (this.desValores == null);
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column DES_VALORES must be null
	 */
	public void setNullDesValores()
	{
		this.desValores = null;
		this.desValoresModified = true;
		this.desValoresNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property desValores in order to know whether it is null value or not.
	 *
	 * @return True when desValores was set to NULL
	 */
	public boolean isNullDesValores()
	{
		return this.desValoresNull;
	}

	//-------------------------------------------------------------------------

	/**
	 * Identificador de medida
	 */
	public long getCodMedida()
	{
		return codMedida;
	}

	//-------------------------------------------------------------------------

	/**
	 * Permite el seteo del atributo codMedida.
	 * 
	 * @param _codMedida Identificador de medida
	 */
	public void setCodMedida(long _codMedida)
	{
		this.codMedida = _codMedida;
		this.codMedidaModified = true;
		this.codMedidaNull = false;
	}

	//-------------------------------------------------------------------------

	/**
	 * Indicates that the value in the database for column COD_MEDIDA must be null
	 */
	public void setNullCodMedida()
	{
		this.codMedida = 0L;
		this.codMedidaModified = true;
		this.codMedidaNull = true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Used to calculate the sumatory of field codMedida as far as it is not null
	 * 
	 * @param _connection Connection object
	 * @param _where Cutting option
	 * @return double: Sumatory
	 */
	public static double sumCodMedida(Connection _connection, String _where) throws java.sql.SQLException
	{
		return sumByCriteria(_connection, _where, "COD_MEDIDA");
	}

	//-------------------------------------------------------------------------

	/**
	 * Allows to realize the checking over the value of property codMedida in order to know whether it is null value or not.
	 *
	 * @return True when codMedida was set to NULL
	 */
	public boolean isNullCodMedida()
	{
		return this.codMedidaNull;
	}



	//-------------------------------------------------------------------------

	/**
	 * Creates a new identical instance of CenopePafuPresupTags
	 */
	public CenopePafuPresupTags copy()
	{
		CenopePafuPresupTags newObj = new CenopePafuPresupTags();
		if(this.idPafuPresupTagNull) newObj.setNullIdPafuPresupTag(); else newObj.setIdPafuPresupTag(this.getIdPafuPresupTag());
		if(this.updateProgramNull) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram(this.getUpdateProgram());
		if(this.updateUserNull) newObj.setNullUpdateUser(); else newObj.setUpdateUser(this.getUpdateUser());
		if(this.createDateNull) newObj.setNullCreateDate(); else newObj.setCreateDateExtended(this.getCreateDate());
		if(this.updateDateNull) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended(this.getUpdateDate());
		if(this.optimistLockNull) newObj.setNullOptimistLock(); else newObj.setOptimistLock(this.getOptimistLock());
		if(this.idPafuPresupuestoNull) newObj.setNullIdPafuPresupuesto(); else newObj.setIdPafuPresupuesto(this.getIdPafuPresupuesto());
		if(this.descripcionNull) newObj.setNullDescripcion(); else newObj.setDescripcion(this.getDescripcion());
		if(this.valorOnNull) newObj.setNullValorOn(); else newObj.setValorOn(this.getValorOn());
		if(this.valorOffNull) newObj.setNullValorOff(); else newObj.setValorOff(this.getValorOff());
		if(this.desValoresNull) newObj.setNullDesValores(); else newObj.setDesValores(this.getDesValores());
		if(this.codMedidaNull) newObj.setNullCodMedida(); else newObj.setCodMedida(this.getCodMedida());
		return newObj;
	}



	//-------------------------------------------------------------------------

	/**
	 * Reset all fields modification flags
	 */
	protected void resetModifiedFlags()
	{
		this.idPafuPresupTagModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.createDateModified = false;
		this.updateDateModified = false;
		this.optimistLockModified = false;
		this.idPafuPresupuestoModified = false;
		this.descripcionModified = false;
		this.valorOnModified = false;
		this.valorOffModified = false;
		this.desValoresModified = false;
		this.codMedidaModified = false;
	}

	//-------------------------------------------------------------------------

	/**
	 * Set all fields modification flags
	 */
	protected void setModifiedFlags()
	{
		this.idPafuPresupTagModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.createDateModified = true;
		this.updateDateModified = true;
		this.optimistLockModified = true;
		this.idPafuPresupuestoModified = true;
		this.descripcionModified = true;
		this.valorOnModified = true;
		this.valorOffModified = true;
		this.desValoresModified = true;
		this.codMedidaModified = true;
	}


	//-------------------------------------------------------------------------

	/**
	 * Inserts a new row in the DB containing this object's data
	 * It inserts only the data of modified fields
	 * 
	 * @param _connection Connection object
	 * @return boolean true if the INSERT success
	 * @throws java.sql.SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(182);
		StringBuffer strValues = new StringBuffer(36);
		char cFirstTime=' ';

		if(this.idPafuPresupTagModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_PRESUP_TAG").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.updateProgramModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.updateUserModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.createDateModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.updateDateModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.idPafuPresupuestoModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("ID_PAFU_PRESUPUESTO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.descripcionModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("DESCRIPCION").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.valorOnModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("VALOR_ON").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.valorOffModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("VALOR_OFF").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.desValoresModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("DES_VALORES").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		if(this.codMedidaModified == true)
		{
			strColumns.append(cFirstTime).append('"').append("COD_MEDIDA").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime=',';
		}

		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime=',';

		StringBuffer strSentence=new StringBuffer(47+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO ").append("CENOPE_PAFU_PRESUP_TAGS").append("(").append(strColumns).append(")");
		strSentence.append(" VALUES ").append("(").append(strValues).append(")");

		PreparedStatement ps=null;
		try
		{	
			ps=_connection.prepareStatement(strSentence.toString());
			int iIndex=1;

			if(this.idPafuPresupTagModified)
			{
				if(this.idPafuPresupTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, this.idPafuPresupTag);
				iIndex++;
			}
			if(this.updateProgramModified)
			{
				if(this.updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.updateProgram);
				iIndex++;
			}
			if(this.updateUserModified)
			{
				if(this.updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.updateUser);
				iIndex++;
			}
			if(this.createDateModified)
			{
				if(this.createDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
				iIndex++;
			}
			if(this.updateDateModified)
			{
				if(this.updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
				iIndex++;
			}
			if(this.idPafuPresupuestoModified)
			{
				if(this.idPafuPresupuestoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, this.idPafuPresupuesto);
				iIndex++;
			}
			if(this.descripcionModified)
			{
				if(this.descripcionNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.descripcion);
				iIndex++;
			}
			if(this.valorOnModified)
			{
				if(this.valorOnNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.valorOn);
				iIndex++;
			}
			if(this.valorOffModified)
			{
				if(this.valorOffNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.valorOff);
				iIndex++;
			}
			if(this.desValoresModified)
			{
				if(this.desValoresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.desValores);
				iIndex++;
			}
			if(this.codMedidaModified)
			{
				if(this.codMedidaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, this.codMedida);
				iIndex++;
			}
			ps.setLong(iIndex++, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Inserts a new row in the Data Base containing this object's data
	 * It inserts the data of all fields, even if they are not modified
	 * 
	 * @param _connection Connection object
	 * @return boolean true if the INSERT success
	 * @throws SQLException
	 */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps=null;
		try
		{	
			ps=_connection.prepareStatement(SQL_INSERT_ALL);
			int iIndex=1;

			if(this.idPafuPresupTagNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, this.idPafuPresupTag);
			iIndex++;
			if(this.updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.updateProgram);
			iIndex++;
			if(this.updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.updateUser);
			iIndex++;
			if(this.createDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
			iIndex++;
			if(this.updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
			iIndex++;
			if(this.idPafuPresupuestoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, this.idPafuPresupuesto);
			iIndex++;
			if(this.descripcionNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.descripcion);
			iIndex++;
			if(this.valorOnNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.valorOn);
			iIndex++;
			if(this.valorOffNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.valorOff);
			iIndex++;
			if(this.desValoresNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, this.desValores);
			iIndex++;
			if(this.codMedidaNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, this.codMedida);
			iIndex++;
			ps.setLong(iIndex++, 1L);
			this.setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally
		{
			if(ps!=null) ps.close();
		}
		this.resetModifiedFlags();
		return true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Updates a row in the DB with this instance's data
	 * It updates fields only if they are modified
	 * 
	 * @param _connection Connection object
	 * @return boolean
	 * @throws SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean update( Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet=new StringBuffer(206);	
		boolean hasColumnToUpdate=false;
		char cFirstTime=' ';
		long lNextOptimistLock=1;

		if(this.idPafuPresupTagModified == true)
		{
			strSet.append(cFirstTime).append("ID_PAFU_PRESUP_TAG").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.updateProgramModified == true)
		{
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.updateUserModified == true)
		{
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.createDateModified == true)
		{
			strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.updateDateModified == true)
		{
			strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.idPafuPresupuestoModified == true)
		{
			strSet.append(cFirstTime).append("ID_PAFU_PRESUPUESTO").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.descripcionModified == true)
		{
			strSet.append(cFirstTime).append("DESCRIPCION").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.valorOnModified == true)
		{
			strSet.append(cFirstTime).append("VALOR_ON").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.valorOffModified == true)
		{
			strSet.append(cFirstTime).append("VALOR_OFF").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.desValoresModified == true)
		{
			strSet.append(cFirstTime).append("DES_VALORES").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}

		if(this.codMedidaModified == true)
		{
			strSet.append(cFirstTime).append("COD_MEDIDA").append("=?");
			cFirstTime=',';
			hasColumnToUpdate=true;
		}
		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

		if(hasColumnToUpdate == true)
		{
			StringBuffer strSentence=new StringBuffer(82+strSet.length());
			strSentence.append("UPDATE ").append("CENOPE_PAFU_PRESUP_TAGS").append(" SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PAFU_PRESUP_TAG=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate=null;	
			try
			{ 
				psUpdate=_connection.prepareStatement(strSentence.toString());
				
				int iIndex=1;

				if(this.idPafuPresupTagModified)
				{
					if(this.idPafuPresupTagNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, this.idPafuPresupTag);
					iIndex++;
				}
				if(this.updateProgramModified)
				{
					if(this.updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, this.updateProgram);
					iIndex++;
				}
				if(this.updateUserModified)
				{
					if(this.updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, this.updateUser);
					iIndex++;
				}
				if(this.createDateModified)
				{
					if(this.createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
					iIndex++;
				}
				if(this.updateDateModified)
				{
					if(this.updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
					iIndex++;
				}
				if(this.idPafuPresupuestoModified)
				{
					if(this.idPafuPresupuestoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, this.idPafuPresupuesto);
					iIndex++;
				}
				if(this.descripcionModified)
				{
					if(this.descripcionNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, this.descripcion);
					iIndex++;
				}
				if(this.valorOnModified)
				{
					if(this.valorOnNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, this.valorOn);
					iIndex++;
				}
				if(this.valorOffModified)
				{
					if(this.valorOffNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, this.valorOff);
					iIndex++;
				}
				if(this.desValoresModified)
				{
					if(this.desValoresNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, this.desValores);
					iIndex++;
				}
				if(this.codMedidaModified)
				{
					if(this.codMedidaNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, this.codMedida);
					iIndex++;
				}
				if(this.optimistLock<99L)
				{
					lNextOptimistLock=this.optimistLock+1L;
				}
				else
				{
					lNextOptimistLock=1L;
				}
				psUpdate.setLong(iIndex++,lNextOptimistLock);
				psUpdate.setLong(iIndex++, this.idPafuPresupTag);
				psUpdate.setLong(iIndex++, this.optimistLock);

				if(psUpdate.executeUpdate()==0)
					throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_PAFU_PRESUP_TAGS");
			}
			finally
			{
				if(psUpdate!=null) psUpdate.close();
			}
				
			this.setOptimistLock(lNextOptimistLock);
			this.resetModifiedFlags();
		}
		return true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Deletes a row from the db with this instance's data
	 * 
	 * @param _connection Connection object
	 * @return boolean
	 * @throws java.sql.SQLException
	 * @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps=null;	
		try
		{ 
			ps=_connection.prepareStatement(SQL_DELETE);
			int iIndex=1;
			ps.setLong(iIndex, this.idPafuPresupTag);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if(ps.executeUpdate()==0)
				throw new GcgcCorruptedRegisterException("No rows updated in table "+"CENOPE_PAFU_PRESUP_TAGS");
		}
		finally
		{
			if(ps!=null) ps.close();
		}
		
		this.setModifiedFlags();
		return true;
	}

	//-------------------------------------------------------------------------

	/**
	 * Reads one row from the table
	 *
	 * @param  _connection Connection to database
	 * @param  _idPafuPresupTag idPafuPresupTag identifier
	 * @return CenopePafuPresupTags
	 * @throws java.sql.SQLException
	 */
	public static  CenopePafuPresupTags read(Connection _connection, long _idPafuPresupTag) throws SQLException
	{
		CenopePafuPresupTags refCenopePafuPresupTags=new CenopePafuPresupTags();
		PreparedStatement ps=null;
		int iIndex=1;

		ps=_connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuPresupTag);
		iIndex++;
			
		ResultSet rs=ps.executeQuery();

		if (rs.next())		
			refCenopePafuPresupTags.loadResultSet(rs);	
		else
			refCenopePafuPresupTags=null;

		ps.close();
		return refCenopePafuPresupTags;
	}

	//-------------------------------------------------------------------------

	/**
	 * Obtains one row from a ResultSet, placing column values into this object attributes
	 * 
	 * @param _rs ResultSet to read data from CENOPE_PAFU_PRESUP_TAGS table
	 * @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
	{
		this.idPafuPresupTag = _rs.getLong("ID_PAFU_PRESUP_TAG");
		this.idPafuPresupTagNull = _rs.wasNull();

		this.updateProgram = _rs.getString("UPDATE_PROGRAM");
		this.updateProgramNull = _rs.wasNull();

		this.updateUser = _rs.getString("UPDATE_USER");
		this.updateUserNull = _rs.wasNull();

		if(_rs.getDate("CREATE_DATE")!=null)
			this.createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		else
			this.createDate = null;
		this.createDateNull = _rs.wasNull();

		if(_rs.getDate("UPDATE_DATE")!=null)
			this.updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		else
			this.updateDate = null;
		this.updateDateNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.idPafuPresupuesto = _rs.getLong("ID_PAFU_PRESUPUESTO");
		this.idPafuPresupuestoNull = _rs.wasNull();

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

		this.resetModifiedFlags();
	}

	//-------------------------------------------------------------------------

	/**
	 * Search for rows matching the given criteria
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria, for example "Name LIKE 'Pepe%'"
	 * @param _sort Grammar for ordering the results, example "Name"
	 * @return Vector containing all CenopePafuPresupTags objects
	 * @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query="SELECT * FROM "+"CENOPE_PAFU_PRESUP_TAGS"+" ";
		if(_where!=null && _where.trim().length()>0)
		{
			query=query+"WHERE "+_where+" ";
		}
		if(_sort!=null && _sort.trim().length()>0)
		{
			query=query+" ORDER BY "+_sort+" ";
		}
				
		Statement myStatement  = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuPresupTagses=new Vector();
		while(ls_rs.next())
		{
			CenopePafuPresupTags myCenopePafuPresupTags=new CenopePafuPresupTags();
			myCenopePafuPresupTags.loadResultSet(ls_rs);
			myCenopePafuPresupTagses.addElement(myCenopePafuPresupTags);
		}

		ls_rs.close();
		myStatement.close();
		return myCenopePafuPresupTagses;
	}

	//-------------------------------------------------------------------------

	/**
	 * Iterates on a ResultSet returning CenopePafuPresupTags objects
	 */
	protected static class SQLIterator implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs=_rs;
			this.ne=this.rs.next();
		}

		public boolean hasNext() throws java.sql.SQLException
		{
			return this.ne;
		}

		public Object next() throws java.sql.SQLException
		{
			if(hasNext())
			{
				CenopePafuPresupTags myCenopePafuPresupTags=new CenopePafuPresupTags();
				myCenopePafuPresupTags.loadResultSet(rs);
				this.ne=rs.next();
				return myCenopePafuPresupTags;
			}
			else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

	//-------------------------------------------------------------------------

	/**
	 * Returns an iterator on CenopePafuPresupTags objects
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria, for example "Name LIKE 'Pepe%'"
	 * @param _sort Grammar for ordering the results
	 * @return ISQLIterator containing all resulting CenopePafuPresupTags objects
	 * @throws SQLException
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
	{
		String query="SELECT * FROM "+"CENOPE_PAFU_PRESUP_TAGS"+" ";
		if(_where!=null && _where.trim().length()>0)
		{
			query=query+"WHERE "+_where+" ";
		}
		if(_sort!=null && _sort.trim().length()>0)
		{
			query=query+" ORDER BY "+_sort+" ";
		}

		Statement myStatement  = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		CenopePafuPresupTags.SQLIterator itCenopePafuPresupTagses=new CenopePafuPresupTags.SQLIterator(ls_rs);
		return itCenopePafuPresupTagses;
	}

	//-------------------------------------------------------------------------

	/**
	 * Gets the count of records on table CENOPE_PAFU_PRESUP_TAGS according to the provided cut criteria
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria as a String (without reserved word WHERE)
	 * @return Number of records found
	 * @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM "+"CENOPE_PAFU_PRESUP_TAGS"+" ";
		if(_where!=null && _where.trim().length()>0)
		{
			query=query+"WHERE "+_where+" ";
		}
		
		Statement myStatement  = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount=ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	//-------------------------------------------------------------------------

	/**
	 * Gets the sumatory value according to the provided cut criteria
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria as a String (without reserved word WHERE)
	 * @param _columnName Column to summarize
	 * @return Sumatory value
	 * @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM "+"CENOPE_PAFU_PRESUP_TAGS"+" ";
		if(_where!=null && _where.trim().length()>0)
		{
			query=query+"WHERE "+_where+" ";
		}

		Statement myStatement  = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);

		ls_rs.next();
		double ld_sumatory=ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	//-------------------------------------------------------------------------

	/**
	 * Gets an aggregate function over a column value according to the provided cut criteria.
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria as a String (without reserved word WHERE)
	 * @param _columnName Column to apply function on
	 * @param _function SQL function to apply, for example MAX or MIN
	 * @return Value of function applied to column
	 * @throws java.sql.SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
	{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM "+"CENOPE_PAFU_PRESUP_TAGS"+" ";
		if(_where!=null && _where.trim().length()>0)
		{
			query=query+"WHERE "+_where+" ";
		}
				
		Statement myStatement  = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Object obj_result=null;
		if(ls_rs.next())
		{
			obj_result=ls_rs.getObject("CALCULATION");
			// BigDecimal is returned as Double
			if(obj_result instanceof BigDecimal)
			{
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			}
			else
			// Timestamp is returned as java.sql.Date
			if(obj_result instanceof Timestamp)
			{
				obj_result=new java.sql.Date(((Timestamp)obj_result).getTime());
			}
		}

		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}

	//-------------------------------------------------------------------------

	/**
	 * Gets the maximum value over a column according to the provided cut criteria.
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria as a String (without reserved word WHERE)
	 * @param _columnName Column to apply function on
	 * @return The maximum value as an Object (Double or java.sql.Date)
	 * @throws java.sql.SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	//-------------------------------------------------------------------------

	/**
	 * Gets the minimum value over a column according to the provided cut criteria
	 * 
	 * @param _connection Connection object
	 * @param _where SQL grammar for query criteria as a String (without reserved word WHERE)
	 * @param _columnName Column to apply function on
	 * @return The minimum value as an Object (Double or java.sql.Date)
	 * @throws java.sql.SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	//-------------------------------------------------------------------------

	/**
	 * Sets a new ID numberic field using a sequence
	 * 
	 * @param _connection Connection object
	 * @throws SQLException
	 */
	public void newId(Connection _connection) throws java.sql.SQLException
	{
	 	ResultSet rs=null;
	 	Statement st=null; 
		try
		{
	 		String sql="SELECT "+"CENOPE_SEQ_PAFU_PRESUP_TAGS"+".NEXTVAL FROM DUAL";
			st=_connection.createStatement();
			rs=st.executeQuery(sql);

		 	if(rs.next()) this.setIdPafuPresupTag(rs.getLong(1));
		 		
			rs.close(); rs=null;
		}
		finally
		{
			if(st!=null) st.close();
		}
	}

	//-------------------------------------------------------------------------

	/**
	 * Sets a new ID numberic field using a sequence, with a pooled connection
	 * 
	 * @throws SQLException
	 */
	public void newId() throws java.sql.SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
		 	conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if(conn != null) refPool.freeConnection(conn);
		}
	}

} //End class
