package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * JAVA class generated from table CENOPE_DEGE_DESCARGOS
 */
public class CenopeDegeDescargos
{
	/**
	* Identificador del registro [PK]
	*/
	private long idDegeDescargo;

	/**
	* Control Null [PK]
	*/
	private boolean idDegeDescargoNull = true;

	/**
	* Usuario de la ultima actualizacion, generalmente se debe enviar this.userName recibido al crear la clase manager
	*/
	private String codUsuarioAct;

	/**
	* Control Null
	*/
	private boolean codUsuarioActNull = true;

	/**
	* Fecha y hora de actualizacion, generalmente se debe enviar this.dateNow recibido al crear la clase manager
	*/
	private java.sql.Date fecHorAct;

	/**
	* Control Null
	*/
	private boolean fecHorActNull = true;

	/**
	* Numero de transacciones sobre el registro
	*/
	private long optimistLock;

	/**
	* Control Null
	*/
	private boolean optimistLockNull = true;

	/**
	* Código del nodo asociado al descargo
	*/
	private String codNodoAsociado;

	/**
	* Control Null
	*/
	private boolean codNodoAsociadoNull = true;

	/**
	* Usuario que solicito el descargo
	*/
	private String codUsuSolicitud;

	/**
	* Control Null
	*/
	private boolean codUsuSolicitudNull = true;

	/**
	* Fecha y hora en que se creo el registro (Timestamp)
	*/
	private Timestamp fecHorSolicitudTs;

	/**
	* Control Null
	*/
	private boolean fecHorSolicitudTsNull = true;

	/**
	* [Y/N]
	*/
	private boolean indModificable;

	/**
	* Control Null
	*/
	private boolean indModificableNull = true;

	/**
	* Estado del descargo
	*/
	private long idDegeEstado;

	/**
	* Control Null
	*/
	private boolean idDegeEstadoNull = true;

	/**
	* Relación con el motivo de la suspensión del suministro
	*/
	private long idIngeRelMotivoTipogr;

	/**
	* Control Null
	*/
	private boolean idIngeRelMotivoTipogrNull = true;

	/**
	* Código del repositorio que controla la información del descargo
	*/
	private String codRepos;

	/**
	* Control Null
	*/
	private boolean codReposNull = true;

	/**
	* Fecha y hora inicial de la restricción del nodo según las condiciones del descargo
	*/
	private Timestamp fecHorIniReposTs;

	/**
	* Control Null
	*/
	private boolean fecHorIniReposTsNull = true;

	/**
	* Fecha y hora final de la restricción del nodo según las condiciones del descargo
	*/
	private Timestamp fecHorFinReposTs;

	/**
	* Control Null
	*/
	private boolean fecHorFinReposTsNull = true;

	/**
	* Numero de minutos para la reposicion del equipo en caso de emergencia
	*/
	private long numMinRepEmerg;

	/**
	* Control Null
	*/
	private boolean numMinRepEmergNull = true;

	/**
	* Fecha y hora inicial del descargo (programación)
	*/
	private Timestamp fecHorIniTs;

	/**
	* Control Null
	*/
	private boolean fecHorIniTsNull = true;

	/**
	* Fecha y hora final del descargo (programación)
	*/
	private Timestamp fecHorFinTs;

	/**
	* Control Null
	*/
	private boolean fecHorFinTsNull = true;

	/**
	* Fecha y hora  inicial real de la ejecución del desccargo
	*/
	private Timestamp fecHorIniIntTs;

	/**
	* Control Null
	*/
	private boolean fecHorIniIntTsNull = true;

	/**
	* Fecha y hora final real de la ejecución del desccargo
	*/
	private Timestamp fecHorFinIntTs;

	/**
	* Control Null
	*/
	private boolean fecHorFinIntTsNull = true;

	/**
	* Fecha y hora  inicial real de la revisión del desccargo
	*/
	private Timestamp fecHorIniRevTs;

	/**
	* Control Null
	*/
	private boolean fecHorIniRevTsNull = true;

	/**
	* Fecha y hora final real de la revisión del desccargo
	*/
	private Timestamp fecHorFinRevTs;

	/**
	* Control Null
	*/
	private boolean fecHorFinRevTsNull = true;

	/**
	* Descripcion del trabajo a realizar
	*/
	private String desTrabajoARealizar;

	/**
	* Control Null
	*/
	private boolean desTrabajoARealizarNull = true;

	/**
	* Causa del descargo
	*/
	private long idCausa;

	/**
	* Control Null
	*/
	private boolean idCausaNull = true;

	/**
	* Codigo de la Motivacion del descargo
	*/
	private String codMotivacion;

	/**
	* Control Null
	*/
	private boolean codMotivacionNull = true;

	/**
	* estado del descargo mediante el GIS
	*/
	private String statusGis;

	/**
	* Control Null
	*/
	private boolean statusGisNull = true;

	/**
	* [Y/N]
	*/
	private boolean diferido;

	/**
	* Control Null
	*/
	private boolean diferidoNull = true;

	/**
	* [P: Puntual/S: Sistemático]
	*/
	private String origen;

	/**
	* Control Null
	*/
	private boolean origenNull = true;

	/**
	* Nota de ejercicio enviada a TERNA
	*/
	private String notaEjercicio;

	/**
	* Control Null
	*/
	private boolean notaEjercicioNull = true;

	/**
	* Fecha y hora para el envío de la nota de ejercicio (Timestamp)
	*/
	private Timestamp fecNotaTs;

	/**
	* Control Null
	*/
	private boolean fecNotaTsNull = true;

	/**
	* [Y/N]
	*/
	private boolean comunicataTerna;

	/**
	* Control Null
	*/
	private boolean comunicataTernaNull = true;

	/**
	* Identificación de la modificación del descargo
	*/
	private long modInge;

	/**
	* Control Null
	*/
	private boolean modIngeNull = true;

	/**
	* Clase de trabajo enviada al XM
	*/
	private String codClaseTrab;

	/**
	* Control Null
	*/
	private boolean codClaseTrabNull = true;

	/**
	* Tipo de trabajo enviado al XM
	*/
	private String codTipoTrab;

	/**
	* Control Null
	*/
	private boolean codTipoTrabNull = true;

	/**
	* Indicar si el trabajo es realizado por un tercero (recurso externo)
	*/
	private boolean recursoExt;

	/**
	* Control Null
	*/
	private boolean recursoExtNull = true;

	/**
	* Fecha y hora final para el cierre de notificación (Timestamp)
	*/
	private Timestamp fecFinNotaTs;

	/**
	* Control Null
	*/
	private boolean fecFinNotaTsNull = true;

	/**
	* [Y/N]
	*/
	private boolean acuerdoPlanificacion;

	/**
	* Control Null
	*/
	private boolean acuerdoPlanificacionNull = true;

	/**
	* Consecuencia del descargo enviado al XM
	*/
	private String consecuencia;

	/**
	* Control Null
	*/
	private boolean consecuenciaNull = true;

	/**
	* Duración del descargo
	*/
	private String duracion;

	/**
	* Control Null
	*/
	private boolean duracionNull = true;

	/**
	* Preaviso para el operador de red
	*/
	private String preaviso;

	/**
	* Control Null
	*/
	private boolean preavisoNull = true;

	/**
	* Condicion especial de operacion
	*/
	private String condicionEsp;

	/**
	* Control Null
	*/
	private boolean condicionEspNull = true;

	/**
	* Condicion prevista tras el descargo
	*/
	private String condicionPrev;

	/**
	* Control Null
	*/
	private boolean condicionPrevNull = true;

	/**
	* Condicion final tras el descargo, esta condicion es la que se encontro al momento de entregar el descargo al puesto de operacion
	*/
	private String condicionFin;

	/**
	* Control Null
	*/
	private boolean condicionFinNull = true;

	/**
	* [Y/N] gestionabilidad del descargo
	*/
	private boolean necGestionable;

	/**
	* Control Null
	*/
	private boolean necGestionableNull = true;

	/**
	* [Y/N] Necesidad de trabajar en el horario diurno
	*/
	private boolean necDiurnos;

	/**
	* Control Null
	*/
	private boolean necDiurnosNull = true;

	/**
	* [Y/N] Necesidad de trabajar en día laboral
	*/
	private boolean necLaborable;

	/**
	* Control Null
	*/
	private boolean necLaborableNull = true;

	/**
	* Comentario sobre la afectacion del suministro
	*/
	private String afectaComent;

	/**
	* Control Null
	*/
	private boolean afectaComentNull = true;

	/**
	* [Y/N] Control de la afectación en la conexion de grupos generadores
	*/
	private boolean afectaGrupos;

	/**
	* Control Null
	*/
	private boolean afectaGruposNull = true;

	/**
	* Código de la naturaleza del evento
	*/
	private String codNaturaleza;

	/**
	* Control Null
	*/
	private boolean codNaturalezaNull = true;

	/**
	* Código del tipo de intervención
	*/
	private String codTipoIntervencion;

	/**
	* Control Null
	*/
	private boolean codTipoIntervencionNull = true;

	/**
	* Código de tipo de caracterización
	*/
	private String codCaracterizacion;

	/**
	* Control Null
	*/
	private boolean codCaracterizacionNull = true;

	/**
	* Identificador del equipo principal en el descargo
	*/
	private long equipoPrincipal;

	/**
	* Control Null
	*/
	private boolean equipoPrincipalNull = true;

	/**
	* [Y/N] Indica si el descargo se debe ingresar al ONS
	*/
	private boolean ons;

	/**
	* Control Null
	*/
	private boolean onsNull = true;

	/**
	* [Y/N] Se define si la uniidad es de cargargue centralizado
	*/
	private boolean cargarCentral;

	/**
	* Control Null
	*/
	private boolean cargarCentralNull = true;

	/**
	* Cód. Repos emerg.
	*/
	private String codReposEmerg;

	/**
	* Control Null
	*/
	private boolean codReposEmergNull = true;

	/**
	* responsable del descargo
	*/
	private String responsable;

	/**
	* Control Null
	*/
	private boolean responsableNull = true;

	/**
	* Teléfono de contacto
	*/
	private String telefono;

	/**
	* Control Null
	*/
	private boolean telefonoNull = true;

	/**
	* [Y/N] Indica si el descargo es considerado relevante
	*/
	private boolean relevante;

	/**
	* Control Null
	*/
	private boolean relevanteNull = true;

	/**
	* Notas adicionales
	*/
	private String neomante;

	/**
	* Control Null
	*/
	private boolean neomanteNull = true;

	private String codInterno;

	/**
	* Control Null
	*/
	private boolean codInternoNull = true;

	private String codClasificacionXm;

	/**
	* Control Null
	*/
	private boolean codClasificacionXmNull = true;

	/**
	* Deletes the current record from CENOPE_DEGE_DESCARGOS using the primary key as condition
	* @param _connection Current connection to be used to fetch and refresh data in persistence
	* @return boolean value
	* @throws GcgcCorruptedRegisterException when it cannot delete the current register in persistence
	* @throws SQLException from database connection
	*/
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
	{

		java.sql.PreparedStatement ps = null;
		//Index to assign values to the query prepared statement
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement("DELETE FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO=? AND OPTIMIST_LOCK=?");

			ps.setLong(iIndex, this.idDegeDescargo);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DEGE_DESCARGOS");
		}
		finally
		{
			if (ps != null)
				ps.close();
		}
		this.setModifiedFlags();
		return true;
	}

	/**
	* It recovers the persistence register and laods the data into a new instance of this class
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _idDegeDescargo Identificador del registro [PK]
	* @return The recovered object
	* @throws SQLException from database connection
	*/
	public static CenopeDegeDescargos read(Connection _connection, long _idDegeDescargo) throws SQLException
	{

		CenopeDegeDescargos refCenopeDegeDescargos = new CenopeDegeDescargos();

		java.sql.PreparedStatement ps = null;
		ResultSet rs;
		//Index to assign values to the query prepared statement
		int iIndex = 1;

		ps = _connection.prepareStatement("SELECT * FROM CENOPE_DEGE_DESCARGOS WHERE ID_DEGE_DESCARGO=?");

		ps.setLong(iIndex, _idDegeDescargo);
		iIndex++;
		rs = ps.executeQuery();
		if (rs.next())
			refCenopeDegeDescargos.loadResultSet(rs);
		else
			refCenopeDegeDescargos = null;
		ps.close();

		return refCenopeDegeDescargos;
	}

	/**
	* It loads the data from the specified ResultSet in the methods arguments into the fields in this instance.
	* @param _rs: Current resultset located in the very register
	* @throws SQLException from database connection
	*/
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		this.idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
		this.idDegeDescargoNull = _rs.wasNull();

		this.codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull = _rs.wasNull();

		if (_rs.getDate("FEC_HOR_ACT") != null)
		{
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
		{
			this.fecHorAct = null;
		}
		this.fecHorActNull = _rs.wasNull();

		this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull = _rs.wasNull();

		this.codNodoAsociado = _rs.getString("COD_NODO_ASOCIADO");
		this.codNodoAsociadoNull = _rs.wasNull();

		this.codUsuSolicitud = _rs.getString("COD_USU_SOLICITUD");
		this.codUsuSolicitudNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_SOLICITUD_TS") != null)
		{
			this.fecHorSolicitudTs = _rs.getTimestamp("FEC_HOR_SOLICITUD_TS");
		}
		else
		{
			this.fecHorSolicitudTs = null;
		}
		this.fecHorSolicitudTsNull = _rs.wasNull();

		this.indModificable = _rs.getBoolean("IND_MODIFICABLE");
		this.indModificableNull = _rs.wasNull();

		this.idDegeEstado = _rs.getLong("ID_DEGE_ESTADO");
		this.idDegeEstadoNull = _rs.wasNull();

		this.idIngeRelMotivoTipogr = _rs.getLong("ID_INGE_REL_MOTIVO_TIPOGR");
		this.idIngeRelMotivoTipogrNull = _rs.wasNull();

		this.codRepos = _rs.getString("COD_REPOS");
		this.codReposNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_REPOS_TS") != null)
		{
			this.fecHorIniReposTs = _rs.getTimestamp("FEC_HOR_INI_REPOS_TS");
		}
		else
		{
			this.fecHorIniReposTs = null;
		}
		this.fecHorIniReposTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_REPOS_TS") != null)
		{
			this.fecHorFinReposTs = _rs.getTimestamp("FEC_HOR_FIN_REPOS_TS");
		}
		else
		{
			this.fecHorFinReposTs = null;
		}
		this.fecHorFinReposTsNull = _rs.wasNull();

		this.numMinRepEmerg = _rs.getLong("NUM_MIN_REP_EMERG");
		this.numMinRepEmergNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_TS") != null)
		{
			this.fecHorIniTs = _rs.getTimestamp("FEC_HOR_INI_TS");
		}
		else
		{
			this.fecHorIniTs = null;
		}
		this.fecHorIniTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_TS") != null)
		{
			this.fecHorFinTs = _rs.getTimestamp("FEC_HOR_FIN_TS");
		}
		else
		{
			this.fecHorFinTs = null;
		}
		this.fecHorFinTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_INT_TS") != null)
		{
			this.fecHorIniIntTs = _rs.getTimestamp("FEC_HOR_INI_INT_TS");
		}
		else
		{
			this.fecHorIniIntTs = null;
		}
		this.fecHorIniIntTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_INT_TS") != null)
		{
			this.fecHorFinIntTs = _rs.getTimestamp("FEC_HOR_FIN_INT_TS");
		}
		else
		{
			this.fecHorFinIntTs = null;
		}
		this.fecHorFinIntTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_INI_REV_TS") != null)
		{
			this.fecHorIniRevTs = _rs.getTimestamp("FEC_HOR_INI_REV_TS");
		}
		else
		{
			this.fecHorIniRevTs = null;
		}
		this.fecHorIniRevTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_HOR_FIN_REV_TS") != null)
		{
			this.fecHorFinRevTs = _rs.getTimestamp("FEC_HOR_FIN_REV_TS");
		}
		else
		{
			this.fecHorFinRevTs = null;
		}
		this.fecHorFinRevTsNull = _rs.wasNull();

		this.desTrabajoARealizar = _rs.getString("DES_TRABAJO_A_REALIZAR");
		this.desTrabajoARealizarNull = _rs.wasNull();

		this.idCausa = _rs.getLong("ID_CAUSA");
		this.idCausaNull = _rs.wasNull();

		this.codMotivacion = _rs.getString("COD_MOTIVACION");
		this.codMotivacionNull = _rs.wasNull();

		this.statusGis = _rs.getString("STATUS_GIS");
		this.statusGisNull = _rs.wasNull();

		this.diferido = _rs.getBoolean("DIFERIDO");
		this.diferidoNull = _rs.wasNull();

		this.origen = _rs.getString("ORIGEN");
		this.origenNull = _rs.wasNull();

		this.notaEjercicio = _rs.getString("NOTA_EJERCICIO");
		this.notaEjercicioNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_NOTA_TS") != null)
		{
			this.fecNotaTs = _rs.getTimestamp("FEC_NOTA_TS");
		}
		else
		{
			this.fecNotaTs = null;
		}
		this.fecNotaTsNull = _rs.wasNull();

		this.comunicataTerna = _rs.getBoolean("COMUNICATA_TERNA");
		this.comunicataTernaNull = _rs.wasNull();

		this.modInge = _rs.getLong("MOD_INGE");
		this.modIngeNull = _rs.wasNull();

		this.codClaseTrab = _rs.getString("COD_CLASE_TRAB");
		this.codClaseTrabNull = _rs.wasNull();

		this.codTipoTrab = _rs.getString("COD_TIPO_TRAB");
		this.codTipoTrabNull = _rs.wasNull();

		this.recursoExt = _rs.getBoolean("RECURSO_EXT");
		this.recursoExtNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_FIN_NOTA_TS") != null)
		{
			this.fecFinNotaTs = _rs.getTimestamp("FEC_FIN_NOTA_TS");
		}
		else
		{
			this.fecFinNotaTs = null;
		}
		this.fecFinNotaTsNull = _rs.wasNull();

		this.acuerdoPlanificacion = _rs.getBoolean("ACUERDO_PLANIFICACION");
		this.acuerdoPlanificacionNull = _rs.wasNull();

		this.consecuencia = _rs.getString("CONSECUENCIA");
		this.consecuenciaNull = _rs.wasNull();

		this.duracion = _rs.getString("DURACION");
		this.duracionNull = _rs.wasNull();

		this.preaviso = _rs.getString("PREAVISO");
		this.preavisoNull = _rs.wasNull();

		this.condicionEsp = _rs.getString("CONDICION_ESP");
		this.condicionEspNull = _rs.wasNull();

		this.condicionPrev = _rs.getString("CONDICION_PREV");
		this.condicionPrevNull = _rs.wasNull();

		this.condicionFin = _rs.getString("CONDICION_FIN");
		this.condicionFinNull = _rs.wasNull();

		this.necGestionable = _rs.getBoolean("NEC_GESTIONABLE");
		this.necGestionableNull = _rs.wasNull();

		this.necDiurnos = _rs.getBoolean("NEC_DIURNOS");
		this.necDiurnosNull = _rs.wasNull();

		this.necLaborable = _rs.getBoolean("NEC_LABORABLE");
		this.necLaborableNull = _rs.wasNull();

		this.afectaComent = _rs.getString("AFECTA_COMENT");
		this.afectaComentNull = _rs.wasNull();

		this.afectaGrupos = _rs.getBoolean("AFECTA_GRUPOS");
		this.afectaGruposNull = _rs.wasNull();

		this.codNaturaleza = _rs.getString("COD_NATURALEZA");
		this.codNaturalezaNull = _rs.wasNull();

		this.codTipoIntervencion = _rs.getString("COD_TIPO_INTERVENCION");
		this.codTipoIntervencionNull = _rs.wasNull();

		this.codCaracterizacion = _rs.getString("COD_CARACTERIZACION");
		this.codCaracterizacionNull = _rs.wasNull();

		this.equipoPrincipal = _rs.getLong("EQUIPO_PRINCIPAL");
		this.equipoPrincipalNull = _rs.wasNull();

		this.ons = _rs.getBoolean("ONS");
		this.onsNull = _rs.wasNull();

		this.cargarCentral = _rs.getBoolean("CARGAR_CENTRAL");
		this.cargarCentralNull = _rs.wasNull();

		this.codReposEmerg = _rs.getString("COD_REPOS_EMERG");
		this.codReposEmergNull = _rs.wasNull();

		this.responsable = _rs.getString("RESPONSABLE");
		this.responsableNull = _rs.wasNull();

		this.telefono = _rs.getString("TELEFONO");
		this.telefonoNull = _rs.wasNull();

		this.relevante = _rs.getBoolean("RELEVANTE");
		this.relevanteNull = _rs.wasNull();

		this.neomante = _rs.getString("NEOMANTE");
		this.neomanteNull = _rs.wasNull();

		this.codInterno = _rs.getString("COD_INTERNO");
		this.codInternoNull = _rs.wasNull();

		this.codClasificacionXm = _rs.getString("COD_CLASIFICACION_XM");
		this.codClasificacionXmNull = _rs.wasNull();

		resetModifiedFlags();
	}

	/**
	* Searches for all the CenopeDegeDescargos registers which match with the specified criteria
	* @param _connection Current connection to be used to fetch data in persistence
	* @return myCenopeDegeDescargoses A vector with the CenopeDegeDescargos objects who has been found
	* @throws SQLException from database connection
	*/
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
	{

		String query = "SELECT * FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeDegeDescargoses = new Vector();

		while (ls_rs.next())
		{
			CenopeDegeDescargos myCenopeDegeDescargos = new CenopeDegeDescargos();
			myCenopeDegeDescargos.loadResultSet(ls_rs);
			myCenopeDegeDescargoses.addElement(myCenopeDegeDescargos);
		}

		ls_rs.close();
		myStatement.close();

		return myCenopeDegeDescargoses;
	}

	/**
	* Searches for all the CenopeDegeDescargos registers which match with the specified criteria
	* @param _connection Current connection to be used to fetch data in persistence
	* @return it A ISQLIterator of CenopeDegeDescargos
	* @throws SQLException from database connection
	*/
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
	{

		String query = "SELECT * FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeDegeDescargoses = new SQLIterator(ls_rs);

		return itCenopeDegeDescargoses;

	}

	/**
	* Obtains the number of the CenopeDegeDescargos registers which match with the specified criteria
	* @param _connection Current connection to be used to fetch data in persistence
	* @return ll_recordCount A long value with the number of objects who has been found
	* @throws SQLException from database connection
	*/
	public static long countByCriteria(Connection _connection, String _where) throws SQLException
	{

		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DEGE_DESCARGOS ";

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

	/**
	* Sumatory of the specified column who is included in the results of the query criteria
	* This value of the <_where> query criteria will be filtered for every register
	* (including the NULL values), only when the aggregation SQL-function is applied over
	* the specified column
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @return ld_sumatory A double with the column aggregation
	* @throws SQLException from database connection
	*/

	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DEGE_DESCARGOS ";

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

	/**
	* Aggregation function of the specified column who is included in the results of
	* the query criteria.  This value of the <_where> query criteria will be filtered
	* for every register (including the NULL values), The aggregation SQL-function will
	* be applied over the specified column following the parameter of the _function
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @param _function Aggregation function (MAX, SUM, MIN, AVG, etc)
	* @see java.lang.Object
	* @return obj_result A java.lang.Object with the column aggregation in its correct instance maping
	* @throws SQLException from database connection
	*/

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function +
				"(" + _columnName + ") AS CALCULATION FROM CENOPE_DEGE_DESCARGOS ";

		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next()) // must be executed  in order to get results of Max function
		{
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof java.math.BigDecimal)
				obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
			else if (obj_result instanceof java.sql.Timestamp)
				obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	* Max function of the specified column who is included in the results of
	* the query criteria.  This value of the <_where> query criteria will be filtered
	* for every register (including the NULL values)
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @see java.lang.Object
	* @return obj_result A java.lang.Object with the column aggregation in its correct instance maping
	* @throws SQLException from database connection
	*/
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopeDegeDescargos.functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	* Min function of the specified column who is included in the results of
	* the query criteria.  This value of the <_where> query criteria will be filtered
	* for every register (including the NULL values)
	* @param _connection Current connection to be used to fetch data in persistence
	* @param _where Query criteria, without the 'WHERE' word itself
	* @param _columnName Column name to create an aggregation to
	* @see java.lang.Object
	* @return obj_result A java.lang.Object with the column aggregation in its correct instance maping
	* @throws SQLException from database connection
	*/
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
	{
		return CenopeDegeDescargos.functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	* Generates a new identifier taking as sequence name <i>CENOPE_SEQ_DEGE_DESCARGOS</i>
	* @param _connection Current connection to generate the id
	* @throws SQLException from database connection
	*/
	public void newId(Connection _connection) throws SQLException
	{
		this.setIdDegeDescargo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence( "CENOPE_SEQ_DEGE_DESCARGOS", this.getClass().getName(), _connection ));
	}

	/**
	* Generates a new identifier taking as sequence name <i>CENOPE_SEQ_DEGE_DESCARGOS</i>
	* @throws SQLException from database connection
	*/
	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try
		{
			conn = refPool.getConnection();
			this.newId(conn);
		}
		finally
		{
			if (conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	* Iterator that loads one CenopeDegeDescargos per row of the given ResultSet
	*/
	protected static class SQLIterator implements ISQLIterator
	{

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			this.rs = _rs;
			ne = this.rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (this.hasNext())
			{
				CenopeDegeDescargos myCenopeDegeDescargos =
					new CenopeDegeDescargos();
				myCenopeDegeDescargos.loadResultSet(this.rs);
				ne = this.rs.next();
				return myCenopeDegeDescargos;
			}
			else
				throw new NoSuchElementException();
		}

		public void close() throws SQLException
		{
			rs.close();
			rs.getStatement().close();
		}

	}

}
