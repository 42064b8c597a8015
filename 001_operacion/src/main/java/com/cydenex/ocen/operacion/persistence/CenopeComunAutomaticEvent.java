package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Vector;

/**
  * Se encarga de persistir los objetos de Java en la base de datos.
  * <br/><br/>
  * Tabla -> CENOPE_COMUN_AUTOMATIC_EVENT,Campo -> ID_COMUN_FORMULA,Clave no técnica,Campo -> ID_PARAMETRO,Clave no técnica,Campo -> COD_USUARIO_ACT,Campo -> FEC_HOR_ACT,Campo -> COD_MODULO,Bloqueo optimista -> OPTIMIST_LOCK
  * <ul>
  * <li> Campo ID_COMUN_FORMULA del tipo de Java: long
  * <li> Campo ID_PARAMETRO del tipo de Java: long
  * <li> Campo COD_USUARIO_ACT del tipo de Java: String
  * <li> Campo FEC_HOR_ACT del tipo de Java: Date
  * <li> Campo OPTIMIST_LOCK del tipo de Java: long
  * <li> Campo COD_MODULO del tipo de Java: String
  * </ul>
  */
public class CenopeComunAutomaticEvent
{
	/** Cadena de inserción de todos los campos de la clase.
	  *	Tabla -> CENOPE_COMUN_AUTOMATIC_EVENT
	  */
	private static final String SQL_INSERT_ALL = 
		"INSERT INTO CENOPE_COMUN_AUTOMATIC_EVENT(ID_COMUN_FORMULA,ID_PARAMETRO,COD_USUARIO_ACT,FEC_HOR_ACT,COD_MODULO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?)";

	/** Cadena SQL de borrado por los campos clave.
  	  * Campo OPTIMIST_LOCK con bloqueo optimista
	  */
	private static final String SQL_DELETE = 
		"DELETE FROM CENOPE_COMUN_AUTOMATIC_EVENT WHERE ID_COMUN_FORMULA=? AND ID_PARAMETRO=? AND OPTIMIST_LOCK=?";

	/** Constante con la cadena de lectura de los campos clave del registro.
	  */
	private static final String SQL_READ = 
		"SELECT * FROM CENOPE_COMUN_AUTOMATIC_EVENT WHERE ID_COMUN_FORMULA=? AND ID_PARAMETRO=?";

	/** Miembro privado con el valor del campo ID_COMUN_FORMULA de la tabla CENOPE_COMUN_AUTOMATIC_EVENT.
	  */
	private long	idComunFormula;

	/** Marcas de campo nulo y de campo modificado del campo idComunFormula de la tabla CENOPE_COMUN_AUTOMATIC_EVENT. 
	  */
	private boolean	idComunFormulaNull					= true;
	private boolean	idComunFormulaModified				= false;

	/** Miembro privado con el valor del campo ID_PARAMETRO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT.
	  */
	private long	idParametro;

	/** Marcas de campo nulo y de campo modificado del campo idParametro de la tabla CENOPE_COMUN_AUTOMATIC_EVENT. 
	  */
	private boolean	idParametroNull						= true;
	private boolean	idParametroModified					= false;

	/** Miembro privado con el valor del campo COD_USUARIO_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT.
	  *	Usuario que actualiza
	  */
	private String	codUsuarioAct;

	/** Marcas de campo nulo y de campo modificado del campo codUsuarioAct de la tabla CENOPE_COMUN_AUTOMATIC_EVENT. 
	  */
	private boolean	codUsuarioActNull					= true;
	private boolean	codUsuarioActModified				= false;

	/** Miembro privado con el valor del campo FEC_HOR_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT.
	  */
	private Date	fecHorAct;

	/** Marcas de campo nulo y de campo modificado del campo fecHorAct de la tabla CENOPE_COMUN_AUTOMATIC_EVENT. 
	  */
	private boolean	fecHorActNull						= true;
	private boolean	fecHorActModified					= false;

	/** Miembro privado con el valor del campo OPTIMIST_LOCK de la tabla CENOPE_COMUN_AUTOMATIC_EVENT.
	  */
	private long	optimistLock;

	/** Marcas de campo nulo y de campo modificado del campo optimistLock de la tabla CENOPE_COMUN_AUTOMATIC_EVENT. 
	  */
	private boolean	optimistLockNull					= true;
	private boolean	optimistLockModified				= false;

	/** Miembro privado con el valor del campo COD_MODULO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT.
	  */
	private String	codModulo;

	/** Marcas de campo nulo y de campo modificado del campo codModulo de la tabla CENOPE_COMUN_AUTOMATIC_EVENT. 
	  */
	private boolean	codModuloNull						= true;
	private boolean	codModuloModified					= false;

	/** Valores de los campos clave tal como constan en la base de datos (leídos o actualizados).
	  */
	private long	idComunFormulaDb;
	private long	idParametroDb;
	private boolean	keyDbLoaded							= false;

	/** Método de acceso para la propiedad idComunFormula (campo ID_COMUN_FORMULA de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor del campo idComunFormula. 
	  */
	public long getIdComunFormula()
	{ 
		return idComunFormula;
	}


	/** Método de modificación de la propiedad idComunFormula (campo ID_COMUN_FORMULA de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
 	  *	Se activa la marca de campo modificado para este campo.
	  * @param _idComunFormula Nuevo valor para el campo idComunFormula. 
	  */
	public void setIdComunFormula(long _idComunFormula)
	{ 
		idComunFormula = _idComunFormula; 
		idComunFormulaModified = true;
		idComunFormulaNull = false;
	}


	/** Método para indicar que el valor que contendrá la propiedad idComunFormula (campo ID_COMUN_FORMULA de la tabla CENOPE_COMUN_AUTOMATIC_EVENT) es nulo.
	 */
	public void setNullIdComunFormula()
	{ 
		idComunFormula = 0l;
		idComunFormulaModified = true;
		idComunFormulaNull = true;
	}


	/**	Suma de la propiedad idComunFormula en base a un criterio (Cadena SQL WHERE de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros a sumar. 
	  * @return Suma de los valores de los registros que cumplen la condición.
	  */
	public static double sumIdComunFormula(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_COMUN_FORMULA");
	}


	/**	Método de consulta para idComunFormula (campo ID_COMUN_FORMULA de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor lógico que indica si el campo idComunFormula está a nulo. Devuelve <B>true</B> si lo está.
	  */
	public boolean isNullIdComunFormula()
	{ 
		return idComunFormulaNull;
	}


	/** Método de acceso para la propiedad idParametro (campo ID_PARAMETRO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor del campo idParametro. 
	  */
	public long getIdParametro()
	{ 
		return idParametro;
	}


	/** Método de modificación de la propiedad idParametro (campo ID_PARAMETRO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
 	  *	Se activa la marca de campo modificado para este campo.
	  * @param _idParametro Nuevo valor para el campo idParametro. 
	  */
	public void setIdParametro(long _idParametro)
	{ 
		idParametro = _idParametro; 
		idParametroModified = true;
		idParametroNull = false;
	}


	/** Método para indicar que el valor que contendrá la propiedad idParametro (campo ID_PARAMETRO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT) es nulo.
	 */
	public void setNullIdParametro()
	{ 
		idParametro = 0l;
		idParametroModified = true;
		idParametroNull = true;
	}


	/**	Suma de la propiedad idParametro en base a un criterio (Cadena SQL WHERE de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros a sumar. 
	  * @return Suma de los valores de los registros que cumplen la condición.
	  */
	public static double sumIdParametro(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"ID_PARAMETRO");
	}


	/**	Método de consulta para idParametro (campo ID_PARAMETRO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor lógico que indica si el campo idParametro está a nulo. Devuelve <B>true</B> si lo está.
	  */
	public boolean isNullIdParametro()
	{ 
		return idParametroNull;
	}


	/** Método de acceso para la propiedad codUsuarioAct (campo COD_USUARIO_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor del campo codUsuarioAct, cadena vacía si es nulo o "null".
	  */
	public String getCodUsuarioAct()
	{ 
		if (codUsuarioAct == null)
			return "";

		if (codUsuarioAct.equals("null"))
			return "";

		return codUsuarioAct;
	}

	/** Método de modificación de la propiedad codUsuarioAct (campo COD_USUARIO_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * <p>Establece la marca de campo nulo según el valor recibido.
	  * @param _codUsuarioAct Nuevo valor para el campo codUsuarioAct. 
	  */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct==null);
	}


	/** Método de modificación de la propiedad codUsuarioAct (campo COD_USUARIO_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
 	  * <p>Establece el valor del campo codUsuarioAct a <I>null</I>.
 	  * <p>Asegura establecer la marca de campo nulo como verdadero.
 	  * <p>Asegura establecer la marca de campo modificado como verdadero.
	  */
	public void setNullCodUsuarioAct()
	{ 
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/** Método de consulta para codUsuarioAct (campo COD_USUARIO_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor lógico que indica si el campo codUsuarioAct está a nulo. Devuelve <B>true</B> si lo está.
	  */
	public boolean isNullCodUsuarioAct()
	{ 
		return codUsuarioActNull;
	}


	/** Método de acceso para la propiedad fecHorAct (campo FEC_HOR_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor del campo fecHorAct.
	  */
	public Date getFecHorAct()
	{ 
		return fecHorAct;
	}


	/** Método de modificación de la propiedad fecHorAct (campo FEC_HOR_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * <p>Se guarda la fecha sin la parte horaria y se establece la marca de campo nulo según el valor recibido.
	  * @param _fecHorAct Nuevo valor para el campo fecHorAct. 
	  */
	public void setFecHorAct(Date _fecHorAct)
	{ 
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct); 
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}


	/** Método de modificación de la propiedad fecHorAct (campo FEC_HOR_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
 	  *	Se activa la marca de campo modificado para este campo.
	  *	Específico para fechas con campo "hora, minuto, segundo": conserva la parte horaria.
	  * @param _fecHorAct Nuevo valor para el campo fecHorAct. 
	  */
	public void setFecHorActExtended(Date _fecHorAct)
	{ 
		fecHorAct = _fecHorAct; 
		fecHorActModified = true;
		fecHorActNull = (fecHorAct==null);
	}


	/** Método para indicar que el valor que contendrá la propiedad fecHorAct (campo FEC_HOR_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT) es nulo.
	 */
	public void setNullFecHorAct()
	{ 
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}


	/**	Método de consulta para fecHorAct (campo FEC_HOR_ACT de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor lógico que indica si el campo fecHorAct está a nulo. Devuelve <B>true</B> si lo está.
	  */
	public boolean isNullFecHorAct()
	{ 
		return fecHorActNull;
	}


	/** Método de acceso para la propiedad optimistLock (campo OPTIMIST_LOCK de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor del campo optimistLock. 
	  */
	public long getOptimistLock()
	{ 
		return optimistLock;
	}


	/** Método de modificación de la propiedad optimistLock (campo OPTIMIST_LOCK de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
 	  *	Se activa la marca de campo modificado para este campo.
	  * @param _optimistLock Nuevo valor para el campo optimistLock. 
	  */
	public void setOptimistLock(long _optimistLock)
	{ 
		optimistLock = _optimistLock; 
		optimistLockModified = true;
		optimistLockNull = false;
	}


	/** Método para indicar que el valor que contendrá la propiedad optimistLock (campo OPTIMIST_LOCK de la tabla CENOPE_COMUN_AUTOMATIC_EVENT) es nulo.
	 */
	public void setNullOptimistLock()
	{ 
		optimistLock = 0l;
		optimistLockModified = true;
		optimistLockNull = true;
	}


	/**	Suma de la propiedad optimistLock en base a un criterio (Cadena SQL WHERE de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros a sumar. 
	  * @return Suma de los valores de los registros que cumplen la condición.
	  */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
	{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}


	/**	Método de consulta para optimistLock (campo OPTIMIST_LOCK de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor lógico que indica si el campo optimistLock está a nulo. Devuelve <B>true</B> si lo está.
	  */
	public boolean isNullOptimistLock()
	{ 
		return optimistLockNull;
	}


	/** Método de acceso para la propiedad codModulo (campo COD_MODULO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor del campo codModulo, cadena vacía si es nulo o "null".
	  */
	public String getCodModulo()
	{ 
		if (codModulo == null)
			return "";

		if (codModulo.equals("null"))
			return "";

		return codModulo;
	}

	/** Método de modificación de la propiedad codModulo (campo COD_MODULO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * <p>Establece la marca de campo nulo según el valor recibido.
	  * @param _codModulo Nuevo valor para el campo codModulo. 
	  */
	public void setCodModulo(String _codModulo)
	{
		codModulo = _codModulo;
		codModuloModified = true;
		codModuloNull = (codModulo==null);
	}


	/** Método de modificación de la propiedad codModulo (campo COD_MODULO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
 	  * <p>Establece el valor del campo codModulo a <I>null</I>.
 	  * <p>Asegura establecer la marca de campo nulo como verdadero.
 	  * <p>Asegura establecer la marca de campo modificado como verdadero.
	  */
	public void setNullCodModulo()
	{ 
		codModulo = null;
		codModuloModified = true;
		codModuloNull = true;
	}

	/** Método de consulta para codModulo (campo COD_MODULO de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @return Valor lógico que indica si el campo codModulo está a nulo. Devuelve <B>true</B> si lo está.
	  */
	public boolean isNullCodModulo()
	{ 
		return codModuloNull;
	}

	/**	Copia todos los datos de un <I>CenopeComunAutomaticEvent</I> a otro.<br/>
	  * @return Copia del <I>CenopeComunAutomaticEvent</I> actual. No se accede a la base de datos.
	  */
	public CenopeComunAutomaticEvent copy()
	{
		CenopeComunAutomaticEvent newObj = new CenopeComunAutomaticEvent();
		if (idComunFormulaNull)
			newObj.setNullIdComunFormula();
		else	// Si no es nulo el campo, se actualiza el valor con lo almacenado en el objeto origen
			newObj.setIdComunFormula(this.getIdComunFormula());
		if (idParametroNull)
			newObj.setNullIdParametro();
		else	// Si no es nulo el campo, se actualiza el valor con lo almacenado en el objeto origen
			newObj.setIdParametro(this.getIdParametro());
		if (codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else	// Si no es nulo el campo, se actualiza el valor con lo almacenado en el objeto origen
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if (fecHorActNull)
			newObj.setNullFecHorAct();
		else	// Si no es nulo el campo, se actualiza el valor con lo almacenado en el objeto origen
			newObj.setFecHorActExtended(this.getFecHorAct());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else	// Si no es nulo el campo, se actualiza el valor con lo almacenado en el objeto origen
			newObj.setOptimistLock(this.getOptimistLock());
		if (codModuloNull)
			newObj.setNullCodModulo();
		else	// Si no es nulo el campo, se actualiza el valor con lo almacenado en el objeto origen
			newObj.setCodModulo(this.getCodModulo());
		return newObj;
	}
	/**	Inserta el <I>CenopeComunAutomaticEvent</I> en la base de datos. Sólo los campos con la marca activada.
      * <br>Se emplea la tabla de la base de datos <I>CENOPE_COMUN_AUTOMATIC_EVENT</I>.
 	  * <br>Siempre se inserta el campo bloqueo optimista optimistLock con valor 1.
	  * @param _connection Conexión de datos con la base de datos.
	  * @return Valor lógico que indica si se ha insertado el elemento (si <B>true</B> se ha insertado).
	  * Cualquier error en el acceso a la base de datos devolverá una excepción.
	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public boolean insert(Connection _connection) throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(95);
		StringBuffer strValues = new StringBuffer(18);
		char cFirstTime = ' ';
 
		if (idComunFormulaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_COMUN_FORMULA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (idParametroModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PARAMETRO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (codUsuarioActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (fecHorActModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		if (codModuloModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MODULO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime=',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime=',';


		StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());

		strSentence.append("INSERT INTO CENOPE_COMUN_AUTOMATIC_EVENT(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idComunFormulaModified)
			{
				if (idComunFormulaNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idComunFormula);
				iIndex++;
			}
			// ATRIBUTOS DEL USUARIO
			// Campo ID_PARAMETRO de tipo long en Java
			if (idParametroModified)
			{
				if (idParametroNull)
					ps.setNull(iIndex,java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex,idParametro);
				iIndex++;
			}
			// ATRIBUTOS DEL USUARIO
			// Campo COD_USUARIO_ACT de tipo String en Java
			if (codUsuarioActModified)
			{
				if (codUsuarioActNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codUsuarioAct);
				iIndex++;
			}
			if (fecHorActModified)
			{
				if (fecHorActNull)
					ps.setNull(iIndex,java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if (codModuloModified)
			{
				if (codModuloNull)
					ps.setNull(iIndex,java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex,codModulo);
				iIndex++;
			}
			// Se activa automáticamente el bloqueo optimista.
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
 		return true;
	}

	/**	Permite, de forma más eficiente, insertar en la base de datos todos los campos establecidos en el objeto <I>CenopeComunAutomaticEvent</I>.
	  *	Al igual que en <I>insert()</I>, se activa el campo bloqueo optimista optimistLock.
	  * <br>Se emplea la tabla <I>CENOPE_COMUN_AUTOMATIC_EVENT</I> de la base de datos.
	  * @param _connection Conexión de datos con la base de datos.
	  * @return Valor lógico que indica si se ha insertado el elemento (si <B>true</B> se ha insertado).
	  * Cualquier error en el acceso a la base de datos devolverá una excepción.
	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public boolean insertAll(Connection _connection) throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);

			// ATRIBUTOS DEL USUARIO
			// Campo ID_COMUN_FORMULA de tipo long en Java
			if (idComunFormulaNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idComunFormula);
			iIndex++;

			// ATRIBUTOS DEL USUARIO
			// Campo ID_PARAMETRO de tipo long en Java
			if (idParametroNull)
				ps.setNull(iIndex,java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex,idParametro);
			iIndex++;

			// ATRIBUTOS DEL USUARIO
			// Campo COD_USUARIO_ACT de tipo String en Java
			if (codUsuarioActNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codUsuarioAct);
			iIndex++;

			// Campo FEC_HOR_ACT de tipo Date en Java
			if (fecHorActNull)
				ps.setNull(iIndex,java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
			iIndex++;

			// Campo COD_MODULO de tipo String en Java
			if (codModuloNull)
				ps.setNull(iIndex,java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex,codModulo);
			iIndex++;

			// Se activa automáticamente el bloqueo optimista.
			ps.setLong(iIndex,1L);
			setOptimistLock(1L);

			ps.executeUpdate();
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		return true;
	}


	/** Actualiza los datos del <I>CenopeComunAutomaticEvent</I> en la base de datos. Sólo los campos con la marca activada.
	  * <br>Modifica los datos en la tabla <I>CENOPE_COMUN_AUTOMATIC_EVENT</I> de la base de datos.
	  *	Se incrementa el campo bloqueo optimista optimistLock (vuelve a 1 a partir de 99).
	  *	<B>IMPORTANTE</B>: Permite modificar los campos clave de la tabla.
	  * @param _connection Conexión de datos con la base de datos.
	  * @return Valor lógico que indica si se ha actualizado el elemento (si <B>true</B> se ha actualizado).
 	  * <br>Excepción: GcgcCorruptedRegisterException - Cualquier error causado por el uso de un registro ya modificado (bloqueo optimista).
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(107);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
 		long lNextOptimistLock = 1;


 		if (idComunFormulaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_COMUN_FORMULA");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (idParametroModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PARAMETRO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if (codModuloModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MODULO");
			strSet.append("=?");
			cFirstTime=',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");


		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(104 + strSet.length());

			strSentence.append("UPDATE CENOPE_COMUN_AUTOMATIC_EVENT SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_COMUN_FORMULA=? AND ID_PARAMETRO=? AND OPTIMIST_LOCK=?");

			PreparedStatement ps = null;
			int iIndex = 1;
			try
			{
				ps = _connection.prepareStatement(strSentence.toString());

				if (idComunFormulaModified)
				{
					if (idComunFormulaNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						ps.setLong(iIndex,idComunFormula);
					iIndex++;
				}
				// ATRIBUTOS DEL USUARIO
				// Campo ID_PARAMETRO de tipo long en Java
				if (idParametroModified)
				{
					if (idParametroNull)
						ps.setNull(iIndex,java.sql.Types.NUMERIC);
					else
						ps.setLong(iIndex,idParametro);
					iIndex++;
				}
				// ATRIBUTOS DEL USUARIO
				// Campo COD_USUARIO_ACT de tipo String en Java
				if (codUsuarioActModified)
				{
					if (codUsuarioActNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						ps.setString(iIndex,codUsuarioAct);
					iIndex++;
				}
				// Campo FEC_HOR_ACT de tipo Date en Java
				if (fecHorActModified)
				{
					if (fecHorActNull)
						ps.setNull(iIndex,java.sql.Types.DATE);
					else
						ps.setTimestamp(iIndex,new Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if (codModuloModified)
				{
					if (codModuloNull)
						ps.setNull(iIndex,java.sql.Types.VARCHAR);
					else
						ps.setString(iIndex,codModulo);
					iIndex++;
				}
				// Se activa automáticamente el bloqueo optimista.
				if (optimistLock<99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;
				ps.setLong(iIndex,lNextOptimistLock);
				iIndex++;

				// Condición WHERE por campos clave.
				ps.setLong(iIndex,keyDbLoaded ? idComunFormulaDb : idComunFormula);
				iIndex++;
				ps.setLong(iIndex,keyDbLoaded ? idParametroDb : idParametro);
				iIndex++;
				ps.setLong(iIndex,optimistLock);

				if (ps.executeUpdate() == 0)
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_AUTOMATIC_EVENT");
			}
			finally
			{
				if (ps != null)
					ps.close();
			}
			setOptimistLock(lNextOptimistLock);
			idComunFormulaDb = idComunFormula;
			idParametroDb = idParametro;
			keyDbLoaded = true;
		}
  		return true;
 	}


	/** Borra el <I>CenopeComunAutomaticEvent</I> en la base de datos.
      * <br>Borra los datos a través de los siguientes campos clave contenidos en la tabla <I>CENOPE_COMUN_AUTOMATIC_EVENT</I>: ID_COMUN_FORMULA,ID_PARAMETRO de la base de datos.
 	  *	<br>Se comprueba el bloqueo optimista optimistLock, lo que impedirá un borrado en el caso de estar el registro ya modificado.
	  * @param _connection Conexión de datos con la base de datos.
	  * @return Valor lógico que indica si se ha borrado el elemento (si <B>true</B> se ha borrado).
 	  * <br>Excepción: GcgcCorruptedRegisterException - Cualquier error causado por el uso de un registro ya modificado (bloqueo optimista).
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);

			ps.setLong(iIndex,idComunFormula);
			// DATOS EXCEPCIONALES
			// Campo ID_COMUN_FORMULA de tipo long en Java
			iIndex++;
			ps.setLong(iIndex,idParametro);
			// DATOS EXCEPCIONALES
			// Campo ID_PARAMETRO de tipo long en Java
			iIndex++;
			ps.setLong(iIndex,optimistLock);

			// Sin filas borradas: registro ya modificado o inexistente.
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_COMUN_AUTOMATIC_EVENT");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		return true;
	}

	/** Obtiene los datos de un <I>CenopeComunAutomaticEvent</I> en función de sus campos únicos.
	  *	Cada campo devuelto por la cadena de lectura es copiado en los miembros privados de este objeto.<br/>
	  * <br>Obtiene los datos de la tabla <I>CENOPE_COMUN_AUTOMATIC_EVENT</I> de la base de datos.
	  *	<br>Los siguientes campos son suficientes para localizar el objeto: ID_COMUN_FORMULA,ID_PARAMETRO.
	  * @param _idComunFormula Clave ID_COMUN_FORMULA.
	  * @param _idParametro Clave ID_PARAMETRO.
	  * @param _connection Conexión de datos con la base de datos.
	  * @return Referencia al <I>CenopeComunAutomaticEvent</I> solicitado, <I>null</I> si no se ha encontrado ningún dato.
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public static CenopeComunAutomaticEvent read(Connection _connection, long _idComunFormula, long _idParametro) throws SQLException
	{
		CenopeComunAutomaticEvent refCenopeComunAutomaticEvent = new CenopeComunAutomaticEvent();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex,_idComunFormula);
		iIndex++;
		ps.setLong(iIndex,_idParametro);
		iIndex++;

		ResultSet rs = ps.executeQuery();
		if (rs.next())
			refCenopeComunAutomaticEvent.loadResultSet(rs);
		else
			refCenopeComunAutomaticEvent = null;
		ps.close();
		return refCenopeComunAutomaticEvent;
	}

	/** Carga la fila actual del ResultSet en el objeto actual.
	  *	Mapea todos los campos de tipo ResultSet con los miembros privados de este objeto.<br/>
	  *	Se emplea <I>ResultSet.getter()</I> con el nombre completo del campo.
	  * <br>Se emplea la tabla <I>CENOPE_COMUN_AUTOMATIC_EVENT</I> de la base de datos.
	  * @param _rs ResultSet con el conjunto de datos resultado de una cadena SQL de lectura.
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idComunFormula	=_rs.getLong("ID_COMUN_FORMULA");
		idComunFormulaNull = _rs.wasNull();
		idParametro	=_rs.getLong("ID_PARAMETRO");
		idParametroNull = _rs.wasNull();
		codUsuarioAct	=_rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null)
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		else
			fecHorAct = null;
		fecHorActNull = _rs.wasNull();
		optimistLock	=_rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		codModulo	=_rs.getString("COD_MODULO");
		codModuloNull = _rs.wasNull();
		idComunFormulaDb = idComunFormula;
		idParametroDb = idParametro;
		keyDbLoaded = true;
	}


	/** Obtiene un vector con todos los <I>CenopeComunAutomaticEvent</I> de la base de datos especificados por una condición WHERE y por un campo de ordenación.
	  * <br>Cada registro devuelto por la cadena de lectura se añade al vector como un <I>CenopeComunAutomaticEvent</I>.
      * @param _connection Conexión de datos con la base de datos.
	  * @param _where Condición en formato SQL que deberán cumplir los registros.
	  * @param _sort Cadena SQL con el o los campos de ordenación.
	  * @return Vector de <I>CenopeComunAutomaticEvent</I> con todos los elementos recuperados de la base de datos.
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_COMUN_AUTOMATIC_EVENT ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";	

		Statement myStatement = _connection.createStatement();		
		ResultSet ls_rs = myStatement.executeQuery(query);

		// Creación del vector de objetos al que se añadirán todos los elementos devueltos por la sentencia de lectura.
		Vector myCenopeComunAutomaticEventes = new Vector();

		while (ls_rs.next())
		{
			CenopeComunAutomaticEvent myCenopeComunAutomaticEvent = new CenopeComunAutomaticEvent();
			myCenopeComunAutomaticEvent.loadResultSet(ls_rs);
			myCenopeComunAutomaticEventes.addElement(myCenopeComunAutomaticEvent);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeComunAutomaticEventes;
	}


	/**	Cuenta el número de registros de la tabla de la base de datos CENOPE_COMUN_AUTOMATIC_EVENT.
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros a contar. 
	  * @return Número de registros que cumplen la condición.
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_COMUN_AUTOMATIC_EVENT ";
		
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}


	/**	Suma de una columna en base a un criterio (Cadena SQL Where de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros a sumar. 
	  * @param _columnName Nombre de la columna sobre la que se realizará la suma.
	  * @return Suma de los valores de los registros que cumplen la condición (el valor para el campo <I>sumatory</I>).
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_COMUN_AUTOMATIC_EVENT ";
		
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}



	/**	Cálculo de datos en base a un criterio (Cadena SQL Where de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros a funcionar. 
	  * @param _columnName Nombre de la columna sobre la que se realizará el cálculo.
	  * @param _function Función SQL que se aplicará en el cálculo (AVERANGE, MAX, MIN, etc.).
	  * @return Cálculo realizado sobre el resultado que cumplen la condición (el valor para el campo <I>calculus<I>).
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_COMUN_AUTOMATIC_EVENT ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal)		/* CASTING TO Double */
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof Timestamp)	/* CASTING TO java.sql.Date */
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}

		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**	Cálculo del valor máximo en base a un criterio (Cadena SQL Where de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros. 
	  * @param _columnName Nombre de la columna sobre la que se realizará el cálculo.
	  * @return Valor máximo que cumplen la condición (el valor para el campo <I>calculus<I>).
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}


	/**	Cálculo del valor mínimo en base a un criterio (Cadena SQL Where de la tabla CENOPE_COMUN_AUTOMATIC_EVENT).
	  * @param _connection Conexión de datos con la base de datos. 
	  * @param _where Condición en formato SQL que deberán cumplir los registros. 
	  * @param _columnName Nombre de la columna sobre la que se realizará el cálculo.
	  * @return Valor mínimo que cumplen la condición (el valor para el campo <I>calculus<I>).
 	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}


	/** Obtiene el siguiente valor de la secuencia CENOPE_SEQ_COMUN_AUTOMATIC_EVE
	  * y lo asigna al campo idComunFormula.
	  * @param _connection Conexión de datos con la base de datos.
	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public void newId(Connection _connection) throws SQLException
	{
		Connection conn = null;
		ResultSet rs = null;
		Statement st = null;
		
		try
		{
			st = _connection.createStatement();
			
			rs = st.executeQuery("SELECT CENOPE_SEQ_COMUN_AUTOMATIC_EVE.NEXTVAL FROM DUAL");
			if (rs.next())
			{
				setIdComunFormula(rs.getLong(1));
			}
			rs.close();
		}
		finally
		{
			if (st != null)
				st.close();
		}
	}


	/** Se utilizará la siguiente secuencia:
	  * <ol>
	  * <li> Obtención de una conexión del pool.
	  * <li> Obtención del siguiente valor de la secuencia y asignación al campo idComunFormula.
	  * <li> Liberación de la conexión
	  * </ol>
	  * <br>Excepción: SQLException - Cualquier error en el acceso o en la manipulación de los tipos de datos de la base de datos.
	  */
	public void newId() throws SQLException
	{
		Pool refPool;
		refPool = Pool.getInstance();
		
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}
}
