package com.cydenex.ocen.operacion.segas.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

public class CenopeProdCaracteristica
{

	// Value Objects
	private long idProdCaracteristica;
	private boolean idProdCaracteristicaNull = true;
	private boolean idProdCaracteristicaModified = false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	private Date fecHorAct;
	private boolean fecHorActNull = true;
	private boolean fecHorActModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	private String codActFisico;
	private boolean codActFisicoNull = true;
	private boolean codActFisicoModified = false;
	private long codMagnitud;
	private boolean codMagnitudNull = true;
	private boolean codMagnitudModified = false;
	private double valor;
	private boolean valorNull = true;
	private boolean valorModified = false;
	private long idProdValidacion;
	private boolean idProdValidacionNull = true;
	private boolean idProdValidacionModified = false;
	private long idProdTipoCaract;
	private boolean idProdTipoCaractNull = true;
	private boolean idProdTipoCaractModified = false;
	private long codUnidad;
	private boolean codUnidadNull = true;
	private boolean codUnidadModified = false;
	
	/**
	 * Returns the getIdProdCaracteristica.
	 * @return long
	 */
	public long getIdProdCaracteristica()
	{
		return idProdCaracteristica;
	}

	/**
	 * Sets the idProdCaracteristica.
	 * @param idProdCaracteristica The idProdCaracteristica to set
	 */
	public void setIdProdCaracteristica(long idProdCaracteristica)
	{
		this.idProdCaracteristica = idProdCaracteristica;
		idProdCaracteristicaModified = true;
		idProdCaracteristicaNull = false;
	}

	/**
	 * Sets the idProdCaracteristica to null.
	 */	
	public void setNullIdProdCaracteristica()
	{
		this.idProdCaracteristica = 0;
		idProdCaracteristicaModified = true;
		idProdCaracteristicaNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column idProdCaracteristica.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumIdProdCaracteristica(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "ID_PROD_CARACTERISTICA");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullIdProdCaracteristica()
	{
		return idProdCaracteristicaNull;
	}
	
	/**
	 * Returns the getCodUsuarioAct.
	 * @return String
	 */
	public String getCodUsuarioAct()
	{
		if(codUsuarioAct==null)
		{
			return "";
		}
		else if(codUsuarioAct.compareTo("null")==0)
		{
			return "";
		}
		else
		{
			return codUsuarioAct;
		}
	}

	/**
	 * Sets the codUsuarioAct.
	 * @param codUsuarioAct The codUsuarioAct to set
	 */
	public void setCodUsuarioAct(String codUsuarioAct)
	{
		this.codUsuarioAct = codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = false;
	}

	/**
	 * Sets the codUsuarioAct to null.
	 */	
	public void setNullCodUsuarioAct()
	{
		this.codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}
	
	/**
	 * Returns the getFecHorAct.
	 * @return Date
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Sets the fecHorAct without time.
	 * @param fecHorAct The fecHorAct to set
	 */
	public void setFecHorAct(Date fecHorAct)
	{
		this.fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(fecHorAct);
		fecHorActModified = true;
		fecHorActNull = false;
	}
	
	/**
	 * Sets the fecHorAct with time.
	 * @param fecHorAct The fecHorAct to set
	 */
	public void setFecHorActExtended(Date fecHorAct)
	{
		this.fecHorAct = fecHorAct;
		fecHorActModified = true;
		fecHorActNull = false;
	}

	/**
	 * Sets the fecHorAct to null.
	 */	
	public void setNullFecHorAct()
	{
		this.fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}
	
	/**
	 * Returns the getOptimistLock.
	 * @return long
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets the optimistLock.
	 * @param optimistLock The optimistLock to set
	 */
	public void setOptimistLock(long optimistLock)
	{
		this.optimistLock = optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets the optimistLock to null.
	 */	
	public void setNullOptimistLock()
	{
		this.optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column optimistLock.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumOptimistLock(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "OPTIMIST_LOCK");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}
	
	/**
	 * Returns the getCodActFisico.
	 * @return String
	 */
	public String getCodActFisico()
	{
		if(codActFisico==null)
		{
			return "";
		}
		else if(codActFisico.compareTo("null")==0)
		{
			return "";
		}
		else
		{
			return codActFisico;
		}
	}

	/**
	 * Sets the codActFisico.
	 * @param codActFisico The codActFisico to set
	 */
	public void setCodActFisico(String codActFisico)
	{
		this.codActFisico = codActFisico;
		codActFisicoModified = true;
		codActFisicoNull = false;
	}

	/**
	 * Sets the codActFisico to null.
	 */	
	public void setNullCodActFisico()
	{
		this.codActFisico = null;
		codActFisicoModified = true;
		codActFisicoNull = true;
	}
	

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullCodActFisico()
	{
		return codActFisicoNull;
	}
	
	/**
	 * Returns the getCodMagnitud.
	 * @return long
	 */
	public long getCodMagnitud()
	{
		return codMagnitud;
	}

	/**
	 * Sets the codMagnitud.
	 * @param codMagnitud The codMagnitud to set
	 */
	public void setCodMagnitud(long codMagnitud)
	{
		this.codMagnitud = codMagnitud;
		codMagnitudModified = true;
		codMagnitudNull = false;
	}

	/**
	 * Sets the codMagnitud to null.
	 */	
	public void setNullCodMagnitud()
	{
		this.codMagnitud = 0;
		codMagnitudModified = true;
		codMagnitudNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column codMagnitud.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumCodMagnitud(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "COD_MAGNITUD");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullCodMagnitud()
	{
		return codMagnitudNull;
	}
	
	/**
	 * Returns the getValor.
	 * @return double
	 */
	public double getValor()
	{
		return valor;
	}

	/**
	 * Sets the valor.
	 * @param valor The valor to set
	 */
	public void setValor(double valor)
	{
		this.valor = valor;
		valorModified = true;
		valorNull = false;
	}

	/**
	 * Sets the valor to null.
	 */	
	public void setNullValor()
	{
		this.valor = 0;
		valorModified = true;
		valorNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column valor.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumValor(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "VALOR");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullValor()
	{
		return valorNull;
	}
	
	/**
	 * Returns the getIdProdValidacion.
	 * @return long
	 */
	public long getIdProdValidacion()
	{
		return idProdValidacion;
	}

	/**
	 * Sets the idProdValidacion.
	 * @param idProdValidacion The idProdValidacion to set
	 */
	public void setIdProdValidacion(long idProdValidacion)
	{
		this.idProdValidacion = idProdValidacion;
		idProdValidacionModified = true;
		idProdValidacionNull = false;
	}

	/**
	 * Sets the idProdValidacion to null.
	 */	
	public void setNullIdProdValidacion()
	{
		this.idProdValidacion = 0;
		idProdValidacionModified = true;
		idProdValidacionNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column idProdValidacion.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumIdProdValidacion(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "ID_PROD_VALIDACION");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullIdProdValidacion()
	{
		return idProdValidacionNull;
	}
	
	/**
	 * Returns the getIdProdTipoCaract.
	 * @return long
	 */
	public long getIdProdTipoCaract()
	{
		return idProdTipoCaract;
	}

	/**
	 * Sets the idProdTipoCaract.
	 * @param idProdTipoCaract The idProdTipoCaract to set
	 */
	public void setIdProdTipoCaract(long idProdTipoCaract)
	{
		this.idProdTipoCaract = idProdTipoCaract;
		idProdTipoCaractModified = true;
		idProdTipoCaractNull = false;
	}

	/**
	 * Sets the idProdTipoCaract to null.
	 */	
	public void setNullIdProdTipoCaract()
	{
		this.idProdTipoCaract = 0;
		idProdTipoCaractModified = true;
		idProdTipoCaractNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column idProdTipoCaract.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumIdProdTipoCaract(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "ID_PROD_TIPO_CARACT");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullIdProdTipoCaract()
	{
		return idProdTipoCaractNull;
	}
	
	/**
	 * Returns the getCodUnidad.
	 * @return long
	 */
	public long getCodUnidad()
	{
		return codUnidad;
	}

	/**
	 * Sets the codUnidad.
	 * @param codUnidad The codUnidad to set
	 */
	public void setCodUnidad(long codUnidad)
	{
		this.codUnidad = codUnidad;
		codUnidadModified = true;
		codUnidadNull = false;
	}

	/**
	 * Sets the codUnidad to null.
	 */	
	public void setNullCodUnidad()
	{
		this.codUnidad = 0;
		codUnidadModified = true;
		codUnidadNull = true;
	}
	
	/**
	 * Returns  the sumatory of the specified list to the
	 * column codUnidad.
	 * @param conn The connection to the database.
	 * @param criteria String The sentence with the condition
	 * to add the data.
	 * @return double
	 * @throws SQLException
	 */	
	public static double sumCodUnidad(Connection conn,
		String criteria) throws SQLException
	{
		return sumByCriteria(conn, criteria, "COD_UNIDAD");
	}

	/**
	 * This method returns if the attribute is null.
	 * 
	 * @return 		true if the attribute is null.
	 */
	public boolean isNullCodUnidad()
	{
		return codUnidadNull;
	}
	
	/**
	 * Creates and initialize the object attributes with this,
	 * and returns it.
	 *
	 * @return CenopeProdCaracteristica   	The new object with the copy.
	 */
	public CenopeProdCaracteristica copy()
	{
		CenopeProdCaracteristica newCenopeProdCaracteristica = new CenopeProdCaracteristica();

		if(idProdCaracteristicaNull)
		{
			newCenopeProdCaracteristica.setNullIdProdCaracteristica();
		}
		else
		{
			newCenopeProdCaracteristica.setIdProdCaracteristica(this.getIdProdCaracteristica());
		}

		if(codUsuarioActNull)
		{
			newCenopeProdCaracteristica.setNullCodUsuarioAct();
		}
		else
		{
			newCenopeProdCaracteristica.setCodUsuarioAct(this.getCodUsuarioAct());
		}

		if(fecHorActNull)
		{
			newCenopeProdCaracteristica.setNullFecHorAct();
		}
		else
		{
			newCenopeProdCaracteristica.setFecHorActExtended(this.getFecHorAct());
		}

		if(optimistLockNull)
		{
			newCenopeProdCaracteristica.setNullOptimistLock();
		}
		else
		{
			newCenopeProdCaracteristica.setOptimistLock(this.getOptimistLock());
		}

		if(codActFisicoNull)
		{
			newCenopeProdCaracteristica.setNullCodActFisico();
		}
		else
		{
			newCenopeProdCaracteristica.setCodActFisico(this.getCodActFisico());
		}

		if(codMagnitudNull)
		{
			newCenopeProdCaracteristica.setNullCodMagnitud();
		}
		else
		{
			newCenopeProdCaracteristica.setCodMagnitud(this.getCodMagnitud());
		}

		if(valorNull)
		{
			newCenopeProdCaracteristica.setNullValor();
		}
		else
		{
			newCenopeProdCaracteristica.setValor(this.getValor());
		}

		if(idProdValidacionNull)
		{
			newCenopeProdCaracteristica.setNullIdProdValidacion();
		}
		else
		{
			newCenopeProdCaracteristica.setIdProdValidacion(this.getIdProdValidacion());
		}

		if(idProdTipoCaractNull)
		{
			newCenopeProdCaracteristica.setNullIdProdTipoCaract();
		}
		else
		{
			newCenopeProdCaracteristica.setIdProdTipoCaract(this.getIdProdTipoCaract());
		}

		if(codUnidadNull)
		{
			newCenopeProdCaracteristica.setNullCodUnidad();
		}
		else
		{
			newCenopeProdCaracteristica.setCodUnidad(this.getCodUnidad());
		}
		return newCenopeProdCaracteristica;
	}

	/**
	 * Inserts the current instance in the database associated 
	 * with the connection.
	 *
	 * @param 	connection		The connection to be used to insert the instance of this object
	 * @return		true if the object has been inserted correctly and false if there was no data to insert.
	 * @throws  SQLException	if an exception is throw when a problem with insert the register occurs.
	 */
	public boolean insert(Connection connection) throws SQLException
	{
		boolean firstColumn = true;
		String sqlColumns = new String();
		String sqlValues = new String();
		if(this.idProdCaracteristicaModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "ID_PROD_CARACTERISTICA";
				if(this.idProdCaracteristicaNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.idProdCaracteristica;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",ID_PROD_CARACTERISTICA";
				if(this.idProdCaracteristicaNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.idProdCaracteristica;
				}
			}
            firstColumn = false;
		}
		if(this.codUsuarioActModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + "'" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + ",'" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
				}
			}
            firstColumn = false;
		}
		if(this.fecHorActModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "FEC_HOR_ACT";
				if(this.fecHorActNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + "TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",FEC_HOR_ACT";
				if(this.fecHorActNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + ",TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
		
            firstColumn = false;
		}
		this.setOptimistLock(1);
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "OPTIMIST_LOCK";
				firstColumn = false;
				if(this.optimistLockNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.optimistLock;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",OPTIMIST_LOCK";
				if(this.optimistLockNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.optimistLock;
				}
			}
		}
		if(this.codActFisicoModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "COD_ACT_FISICO";
				if(this.codActFisicoNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + "'" + SQLLanguageHelper.escapeQuote(this.codActFisico) + "'";
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",COD_ACT_FISICO";
				if(this.codActFisicoNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + ",'" + SQLLanguageHelper.escapeQuote(this.codActFisico) + "'";
				}
			}
            firstColumn = false;
		}
		if(this.codMagnitudModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "COD_MAGNITUD";
				if(this.codMagnitudNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.codMagnitud;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",COD_MAGNITUD";
				if(this.codMagnitudNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.codMagnitud;
				}
			}
            firstColumn = false;
		}
		if(this.valorModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "VALOR";
				if(this.valorNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.valor;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",VALOR";
				if(this.valorNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.valor;
				}
			}
            firstColumn = false;
		}
		if(this.idProdValidacionModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "ID_PROD_VALIDACION";
				if(this.idProdValidacionNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.idProdValidacion;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",ID_PROD_VALIDACION";
				if(this.idProdValidacionNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.idProdValidacion;
				}
			}
            firstColumn = false;
		}
		if(this.idProdTipoCaractModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "ID_PROD_TIPO_CARACT";
				if(this.idProdTipoCaractNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.idProdTipoCaract;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",ID_PROD_TIPO_CARACT";
				if(this.idProdTipoCaractNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.idProdTipoCaract;
				}
			}
            firstColumn = false;
		}
		if(this.codUnidadModified)
		{
			if(firstColumn)
			{
				sqlColumns = sqlColumns + "COD_UNIDAD";
				if(this.codUnidadNull)
				{
					sqlValues = sqlValues + "null";
				}
				else
				{
					sqlValues = sqlValues + this.codUnidad;
				}
			}
			else
			{
				sqlColumns = sqlColumns + ",COD_UNIDAD";
				if(this.codUnidadNull)
				{
					sqlValues = sqlValues + ",null";
				}
				else
				{
					sqlValues = sqlValues + "," + this.codUnidad;
				}
			}
            firstColumn = false;
		}
		if(firstColumn)
		{
			// No data changed. Nothing to insert.
			return false;
		}
		// At least one field have been modified. Execute the insert.
		Statement sentence = null;
		try
		{
			sentence = connection.createStatement();
			sentence.executeUpdate("INSERT INTO CENOPE_PROD_CARACTERISTICA (" + sqlColumns +  ") VALUES (" + sqlValues + ")" );
			sentence.close();
			return true;
		}
		catch(SQLException ex)
		{
			if(sentence!=null)
			{
				sentence.close();
			}
			throw ex;
		}
	}

	/**
	 * Updates the database associated with the connection with the all instance attributes of this object
	 * filtered with the optimitsLock.
	 *
	 * @param 	connection			The connection to be used to update the instance of this object
	 * @return		true			if the object has been updated correctly and false if there was
	 *								no data to update.
	 * @throws 	GcgcCorruptedRegisterException	if the object has changed and must be loaded again with the changes done.
	 * @throws  SQLException		if an exception is throw when a problem with update the register occurs.
	 */
	public boolean update(Connection connection) throws SQLException, GcgcCorruptedRegisterException
	{
		boolean firstColumn = true;
		String sqlReturning = new String();
		String sqlValues = new String();
		long currentOptimistLock = this.optimistLock;
		ResultSet rs = null;
		Statement sentence = null;
		long newOptimistLock = 0;
		try
		{
			sentence = connection.createStatement();
			String currentWhere = "ID_PROD_CARACTERISTICA = " + this.idProdCaracteristica
				+ " AND " + "OPTIMIST_LOCK = " + this.optimistLock;
			rs = sentence.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_CARACTERISTICA WHERE " + currentWhere);
			rs.next();
			newOptimistLock = rs.getLong("RECORD_COUNT");
			rs.close();
			sentence.close();
		}
		catch(SQLException ex)
		{
			if(rs!=null)
			{
				rs.close();
			}
			if(sentence!= null)
			{
				sentence.close();
			}
		}
		if(newOptimistLock==0)
		{
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		if(this.idProdCaracteristicaModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "ID_PROD_CARACTERISTICA";
				if(this.idProdCaracteristicaNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.idProdCaracteristica;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",ID_PROD_CARACTERISTICA";
				if(this.idProdCaracteristicaNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.idProdCaracteristica;
				}
			}
            firstColumn = false;
		}
		if(this.codUsuarioActModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "='" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",COD_USUARIO_ACT";
				if(this.codUsuarioActNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "='" + SQLLanguageHelper.escapeQuote(this.codUsuarioAct) + "'";
				}
			}
            firstColumn = false;
		}
		if(this.fecHorActModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "FEC_HOR_ACT";
				if(this.fecHorActNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",FEC_HOR_ACT";
				if(this.fecHorActNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=TO_DATE('" + SQLLanguageHelper.simpleDateToFullString(this.fecHorAct) + "' ,'YYYY-MM-DD HH24:MI:SS')";
				}
			}
            firstColumn = false;
		}
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "OPTIMIST_LOCK";
				firstColumn = false;
				if(this.optimistLockNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					if(this.optimistLock==99)
					{
						this.setOptimistLock(0);
					}
					else
					{
						this.setOptimistLock(this.optimistLock+1);
					}
					sqlReturning = sqlReturning + "=" + this.optimistLock;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",OPTIMIST_LOCK";
				if(this.optimistLockNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					if(this.optimistLock==99)
					{
						this.setOptimistLock(0);
					}
					else
					{
						this.setOptimistLock(this.optimistLock+1);
					}
					sqlReturning = sqlReturning + "=" + this.optimistLock;
				}
			}
		}
		if(this.codActFisicoModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "COD_ACT_FISICO";
				if(this.codActFisicoNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "='" + SQLLanguageHelper.escapeQuote(this.codActFisico) + "'";
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",COD_ACT_FISICO";
				if(this.codActFisicoNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "='" + SQLLanguageHelper.escapeQuote(this.codActFisico) + "'";
				}
			}
            firstColumn = false;
		}
		if(this.codMagnitudModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "COD_MAGNITUD";
				if(this.codMagnitudNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.codMagnitud;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",COD_MAGNITUD";
				if(this.codMagnitudNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.codMagnitud;
				}
			}
            firstColumn = false;
		}
		if(this.valorModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "VALOR";
				if(this.valorNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.valor;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",VALOR";
				if(this.valorNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.valor;
				}
			}
			firstColumn = false;
		}
		if(this.idProdValidacionModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "ID_PROD_VALIDACION";
				if(this.idProdValidacionNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.idProdValidacion;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",ID_PROD_VALIDACION";
				if(this.idProdValidacionNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.idProdValidacion;
				}
			}
            firstColumn = false;
		}
		if(this.idProdTipoCaractModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "ID_PROD_TIPO_CARACT";
				if(this.idProdTipoCaractNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.idProdTipoCaract;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",ID_PROD_TIPO_CARACT";
				if(this.idProdTipoCaractNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.idProdTipoCaract;
				}
			}
            firstColumn = false;
		}
		if(this.codUnidadModified)
		{
			if(firstColumn)
			{
				sqlReturning = sqlReturning + "COD_UNIDAD";
				if(this.codUnidadNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.codUnidad;
				}
			}
			else
			{
				sqlReturning = sqlReturning + ",COD_UNIDAD";
				if(this.codUnidadNull)
				{
					sqlReturning = sqlReturning + "=null";
				}
				else
				{
					sqlReturning = sqlReturning + "=" + this.codUnidad;
				}
			}
            firstColumn = false;
		}
		if(firstColumn)
		{
			// No data changed. No update anny data.
			return false;
		}
		// At least one field have been modified. Execute the update.
		String changedWhere = new String();
		boolean firstCondition = true;
		if(firstCondition)
		{
			changedWhere = changedWhere + "ID_PROD_CARACTERISTICA=" + this.idProdCaracteristica;
			firstCondition = false;
		}
		else
		{
			changedWhere = changedWhere + " AND ID_PROD_CARACTERISTICA=" + this.idProdCaracteristica;
		}
		boolean updated = false;
		try
		{
			sentence = connection.createStatement();
			int rowCount = sentence.executeUpdate("UPDATE CENOPE_PROD_CARACTERISTICA SET " + sqlReturning + " WHERE " + changedWhere + " AND OPTIMIST_LOCK=" + currentOptimistLock);
			updated = true;
			sentence.close();
			if(rowCount==0)
			{
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			}
			return true;
		}
		catch(SQLException ex)
		{
			if(sentence!= null)
			{
				sentence.close();
			}
			throw ex;
		}
	}
	
	/**
	 * Deletes the current instance in the database associated 
	 * with the connection.
	 *
	 * @param 	connection		The connectionto be used to delete the instance of this object
	 * @return true once the delete sentence has been executed.
	 * @throws  GcgcCorruptedRegisterException	if the object has changed and must be loaded again with the changes done.
	 * @throws  SQLException	if an exception is throw when a problem with delete the register occurs.
	 *
	 */
	public boolean delete(Connection connection) throws SQLException, GcgcCorruptedRegisterException
	{
		String sqlReturning = new String();
		boolean firstColumn = true;
		ResultSet rs = null;
		Statement sentence = null;
		long newOptimistLock = 0;
		try
		{
			sentence = connection.createStatement();
			String currentWhere = "ID_PROD_CARACTERISTICA = " + this.idProdCaracteristica
				+ " AND " + "OPTIMIST_LOCK = " + this.optimistLock;
			rs = sentence.executeQuery("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_CARACTERISTICA WHERE " + currentWhere);
			rs.next();
			newOptimistLock = rs.getLong("RECORD_COUNT");
			rs.close();
			sentence.close();
		}
		catch(SQLException ex)
		{
			if(rs!=null)
			{
				rs.close();
			}
			if(sentence!= null)
			{
				sentence.close();
			}
		}
		if(newOptimistLock==0)
		{
			throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
		}
		String changedWhere = new String();
		if(firstColumn)
		{
			changedWhere = changedWhere + "ID_PROD_CARACTERISTICA=" + this.idProdCaracteristica;
			firstColumn = false;
		}
		else
		{
			changedWhere = changedWhere + " AND ID_PROD_CARACTERISTICA=" + this.idProdCaracteristica;
		}
		boolean updated = false;
		try
		{
			sentence = connection.createStatement();
			int rowCount = sentence.executeUpdate("DELETE CENOPE_PROD_CARACTERISTICA WHERE " + changedWhere + " AND OPTIMIST_LOCK=" + this.optimistLock);
			updated = true;
			sentence.close();
			if(rowCount==0)
			{
				throw new GcgcCorruptedRegisterException("Se ha modificado el registro que está intentando actualizar, vuelva a obtenerlo de nuevo.");
			}
			return true;
		}
		catch(SQLException ex)
		{
			if(sentence!= null)
			{
				sentence.close();
			}
			throw ex;
		}
	}

	/**
	* Return the instance object searched by the keys specified.
	* 
	* @param connection				The connection to be used to read the instance of this object.
	* @param p_id_prod_caracteristica	The key value used by the where of the sentence.
	* @return                           The instance object with the search result, or null if not found.
	* @throws  SQLException if an exception is throw when a problem with read the register occurs.
	*/
	public static CenopeProdCaracteristica read(Connection connection,
		long p_id_prod_caracteristica) throws SQLException
	{
		String sqlReturning = new String();
        CenopeProdCaracteristica cenopeProdCaracteristica = new CenopeProdCaracteristica();
        String sqlWhere = "ID_PROD_CARACTERISTICA = " + p_id_prod_caracteristica;
        Statement sentence = connection.createStatement();
        ResultSet rs = sentence.executeQuery("SELECT * FROM CENOPE_PROD_CARACTERISTICA WHERE " + sqlWhere );
        if(rs.next())
        {
            cenopeProdCaracteristica.loadResultSet(rs);
        }
        else
        {
            cenopeProdCaracteristica = null;
        }
        rs.close();
        sentence.close();
        return cenopeProdCaracteristica;
    }

	/**
	 * Loads this instance of object with the values of the result set.
	 *
	 * @param resultSet		The result set with the values to load the insance object.
	 * @throws  SQLException if a problem with read the data occurs.
	 */
	public void loadResultSet(ResultSet resultSet) throws SQLException
	{
		this.idProdCaracteristica = resultSet.getLong("ID_PROD_CARACTERISTICA");
		this.idProdCaracteristicaNull = resultSet.wasNull();
		this.codUsuarioAct = resultSet.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = resultSet.wasNull();
		if(resultSet.getDate("FEC_HOR_ACT")!=null)
		{
			this.fecHorAct = new Date(resultSet.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = resultSet.wasNull();
		this.optimistLock = resultSet.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = resultSet.wasNull();
		this.codActFisico = resultSet.getString("COD_ACT_FISICO");
		this.codActFisicoNull = resultSet.wasNull();
		this.codMagnitud = resultSet.getLong("COD_MAGNITUD");
		this.codMagnitudNull = resultSet.wasNull();
		this.valor = resultSet.getDouble("VALOR");
		this.valorNull = resultSet.wasNull();
		this.idProdValidacion = resultSet.getLong("ID_PROD_VALIDACION");
		this.idProdValidacionNull = resultSet.wasNull();
		this.idProdTipoCaract = resultSet.getLong("ID_PROD_TIPO_CARACT");
		this.idProdTipoCaractNull = resultSet.wasNull();
		this.codUnidad = resultSet.getLong("COD_UNIDAD");
		this.codUnidadNull = resultSet.wasNull();
	}

	/**
	 * Return a vector with the different instance of object from the table 
	 * with the criteria and the order specified. This method executes the search
	 * directly in the database using the "SELECT * FROM CENOPE_PROD_CARACTERISTICA WHERE criteria ORDER BY order "
	 *
	 * @param connection			The  connection to be used to search the object in the database, and create the vector.
	 * @param criteria			Condition that returned objects must satisfy, for example NAME='ABC'. 
	 * @param order				Sorting criteria of the return objects,for example COD_USAURIO.
	 * @return                  The vector with the different instance of the objects of the table filtered by the criteria and sorted with the order.
	 *							This vector is empty if no instance of the object meets the criteria.
	 * @exception SQLException  if a problem to access the database occurs.
	 */
	public static Vector search(Connection connection,
		String criteria, String order) throws SQLException
	{
		String sentenceString = new String("SELECT * FROM CENOPE_PROD_CARACTERISTICA ");
		if(criteria!=null && criteria.trim().compareTo("")!=0)
		{
			sentenceString = sentenceString + "WHERE " + criteria + " ";
		}
		if(order!=null && order.trim().compareTo("")!=0)
		{
			sentenceString = sentenceString + " ORDER BY " + order + " ";
		}
		Statement sentence = connection.createStatement();
		ResultSet rs = sentence.executeQuery(sentenceString);
		Vector lista = new Vector();
		while ( rs.next ())
		{ 
			CenopeProdCaracteristica cenopeProdCaracteristica = new CenopeProdCaracteristica();
			cenopeProdCaracteristica.loadResultSet(rs);
			lista.addElement(cenopeProdCaracteristica);
		}
		rs.close();
		sentence.close();
		return lista;
	}

	/**
	 * Return the number of register of the table 
	 * with the criteria specified. This method executes the search
	 * directly in the database using the "SELECT COUNT(*) FROM CENOPE_PROD_CARACTERISTICA WHERE criteria "
	 *
	 * @param connection			The   connection to be used to search the object in the database, to check the number of registers.
	 * @param criteria			Condition that returned objects must satisfy, for example NAME='ABC'. 
	 * @return                  The long with the number of registers of the table
	 * filtered by the criteria.
	 * @exception SQLException  if a problem to access the database occurs.
	 */
	public static long countByCriteria(Connection connection,
		String criteria) throws SQLException
	{
		String sentenceString = new String("SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_CARACTERISTICA ");
		if(criteria!=null && criteria.trim().compareTo("")!=0)
		{
			sentenceString = sentenceString + "WHERE " + criteria + " ";
		}
		Statement sentence = connection.createStatement();
		ResultSet rs = sentence.executeQuery(sentenceString);
		long registerCount = 0;
		rs.next();
		registerCount = rs.getLong("RECORD_COUNT");
		rs.close();
		sentence.close();
		return registerCount;
    }

	/**
	 * Return a double with the sum of the column columnName specified.
	 * This method executes the search
	 * directly in the database using the "SELECT SUM(columnName) FROM CENOPE_PROD_CARACTERISTICA WHERE criteria "
	 *
	 * @param connection			The  connection to be used to calculate the sum in the database.
	 * @param criteria			Condition that returned objects must satisfy, for example NAME='ABC'. 
	 * @param columnName			Name of the column to calculate the sumatory.
	 * @return                  The double with the sumatory of the column specified.
	 * @exception SQLException  if a problem to access the database occurs.
	 */
	private static double sumByCriteria(Connection connection,
		String criteria, String columnName) throws SQLException
	{
		String sentenceString = new String("SELECT SUM(" + columnName + ") AS SUMATORY FROM CENOPE_PROD_CARACTERISTICA ");
		if(criteria!=null && criteria.trim().compareTo("")!=0)
		{
			sentenceString = sentenceString + "WHERE " + criteria + " ";
		}
		Statement sentence = connection.createStatement();
		ResultSet rs = sentence.executeQuery(sentenceString);
		double sumatory = 0;
		rs.next();
		sumatory = rs.getDouble("SUMATORY");
		rs.close();
		sentence.close();
		return sumatory;
	}

	/**
	 * Return an Object with the result of the function applied to the column
	 * columnName specified. Numeric results are returned as Double and
	 * timestamps as Date.
	 *
	 * This method executes the search
	 * directly in the database using the "SELECT function(columnName) FROM CENOPE_PROD_CARACTERISTICA WHERE criteria "
	 *
	 * @param connection			The  connection to be used to calculate the function in the database.
	 * @param criteria			Condition that returned objects must satisfy, for example NAME='ABC'. 
	 * @param columnName			Name of the column to apply the function to.
	 * @param function			The function to executes: MAX, MIN, etc.
	 * @return                  Object
	 * @exception SQLException  if a problem to access the database occurs.
	 */
	private static Object functionByCriteria(Connection connection,
		String criteria, String columnName, String function) throws SQLException
	{
		String sentenceString = new String("SELECT " + function + "(" + columnName + ") AS CALCULATION FROM CENOPE_PROD_CARACTERISTICA ");
		if(criteria!=null && criteria.trim().compareTo("")!=0)
		{
			sentenceString = sentenceString + "WHERE " + criteria + " ";
		}
		Statement sentence = connection.createStatement();
		ResultSet rs = sentence.executeQuery(sentenceString);
		Object result = null;
		if(rs.next())
		{
			result = rs.getObject("CALCULATION");
			if(result instanceof BigDecimal)
			{
				result = new Double(((BigDecimal)result).doubleValue());
			}
			else if(result instanceof Timestamp)
			{
				result = new Date(((Timestamp)result).getTime());
			}
		}
		rs.close();
		sentence.close();
		return result;
	}

	/**
	 * Returns an Object with the max value of the column columnName specified.
	 * This method executes the search
	 * directly in the database using the "SELECT MAX(columnName) FROM CENOPE_PROD_CARACTERISTICA WHERE criteria "
	 *
	 * @param connection			The  connection to be used to calculate the max in the database.
	 * @param criteria			Condition that returned objects must satisfy, for example NAME='ABC'. 
	 * @param columnName			Name of the column to calculate the max.
	 * @return                  Object
	 * @exception SQLException  if a problem to access the database occurs.
	 */
	public static Object maxByCriteria(Connection connection,
		String criteria, String columnName) throws SQLException
	{
		return functionByCriteria(connection, criteria, columnName, "MAX");
	}

	/**
	 * Returns an Object with the min value of the column columnName specified.
	 * This method executes the search
	 * directly in the database using the "SELECT MIN(columnName) FROM CENOPE_PROD_CARACTERISTICA WHERE criteria "
	 *
	 * @param connection			The  connection to be used to calculate the min in the database.
	 * @param criteria			Condition that returned objects must satisfy, for example NAME='ABC'. 
	 * @param columnName			Name of the column to calculate the min.
	 * @return                  Object
	 * @exception SQLException  if a problem to access the database occurs.
	 */
	public static Object minByCriteria(Connection connection,
		String criteria, String columnName) throws SQLException
	{
		return functionByCriteria(connection, criteria, columnName, "MIN");
	}

	/**
	 * Changes the key values for a new conter and updates this
	 * instance with this new values.
	 * @throws java.sql.SQLException If a problem with the DB connection occurs.
	 */
	public void newId() throws SQLException
	{
		this.setIdProdCaracteristica(Pool.getInstance().getSequence(this.getClass().getName()));
	}
}
