package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.CenOpeConfRecepDgRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfRecepDgRequest;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class CenOpeConfRecepDgHelper {

	static String[] _tiposCom = {"MS", "IN", "SO", "Todos"};

	/**
	 * Duplica las comillas simples de un valor que se concatena en un literal SQL
	 * @param value valor a escapar
	 * @return valor escapado, o null si el valor es null
	 */
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal; for example,
		// O'Neil becomes O''Neil. A null passes through and, once concatenated, becomes the text
		// null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Este metodo recibe un identificador y lo busca en la tabla CenopeRelaRecepComunicDg
	 * @param conn conexion a Base de Datos
	 * @param lcod identificador del receptor
	 * @return CenopeRelaRecepComunicDg el objeto encontrado si existe y NULL si no existe
	 */
	public static CenopeRelaRecepComunicDg existRecepDg(Connection conn, long lcod) throws SQLException {

		CenopeRelaRecepComunicDg recep = CenopeRelaRecepComunicDg.read( conn, lcod);

		return recep;
	}


	/**
	 * Este metodo recibe un receptor y un tipo de comunicacion y lo busca en la tabla CenopeRelaRecepComunicDg
	 * @param conn conexion a Base de Datos
	 * @param data receptor a buscar
	 * @param codTipoCom tipo de comunicacion del receptor
	 * @return CenopeRelaRecepComunicDg el objeto encontrado si existe y NULL si no existe
	 */
	public static CenopeRelaRecepComunicDg existRecepDg(Connection conn, CenOpeConfRecepDgData._ReceptorsData data, String codTipoCom) 
	throws SQLException {

    // All four columns must match. A null field yields the literal 'null' rather than an IS NULL
    // test.
    String where = new String("COD_INSTALACION = '");
    where = where + escapeSql(data.getCodInstalacion()) + "' AND COD_INST_EMISOR = '" + escapeSql(data.getCodInstEmisor()) + "' AND COD_INST_RECEPTOR = '" +
    escapeSql(data.getCodInstReceptor()) + "' AND COD_TIPO_COMUNICACION = '" + escapeSql(codTipoCom) + "'";
   
    Vector resul = CenopeRelaRecepComunicDg.search(conn, where, "");
    
    // When several rows share the key, only the first one found is returned.
    if (resul!=null && resul.size()>0)
    {
    	CenopeRelaRecepComunicDg recep = (CenopeRelaRecepComunicDg) resul.elementAt(0);
    	return recep;
    }
    else
    	return null;

	 }

	public static CenopeRelaRelInstEstados existEstado(Connection conn, String inst, long lcod) throws SQLException {

		CenopeRelaRelInstEstados estado = CenopeRelaRelInstEstados.read( conn, inst, lcod);

		return estado;
	}

	/**
	 * Este metodo recibe toda la informacion de los ficheros, y tiene
	 * como funcion principal el actualizar los registros de la base de datos tabla CENOPE_RELA_RECEP_COMUNIC_DG_TYPE
	 * @param conn conexion a Base de Datos
	 * @param entrada Datos de los ficheros necesarios para la actualizacion
	 * @return int siempre 0
	 */
	public static int updateRecepDg(Connection conn, CenOpeConfRecepDgData entrada) throws SQLException, GcgcCorruptedRegisterException
	{
		// Disables the installation's existing receptor rows, then inserts or updates one row per
		// receptor and type. It finishes by setting IND_RELATORIO to false on every state of the
		// installation, so updateStatus must run after this method for the request's flags to
		// survive. Always returns 0.
		boolean booRet = false;
		String where = null;
		Vector receptores = null;
		int iTam = 0;
		int iEstados = 1;
		CenOpeConfRecepDgData._ReceptorsData data = null;
		CenOpeConfRecepDgData._ReceptorsData data_prev = null;
		CenopeRelaRecepComunicDg recep = null;
		String sEstado = null;

		receptores = entrada.getReceptores();
		if (receptores==null || receptores.size()==0)
		{
			/*No se han dado de alta receptores*/
			return 0;
		}

		/*Resetea campos IND_HABILITADA*/
		iTam = receptores.size();
		if (iTam>0)
		{
			data_prev = (CenOpeConfRecepDgData._ReceptorsData) receptores.elementAt(0);
			// The reset runs once, before any upsert, so receptors absent from the request end up
			// disabled. Running it afterwards would overwrite the flags just written. It filters
			// by the first receptor's type, so a batch is expected to share one type.
			resetReceptores( conn, entrada.getCodInstalacion(), data_prev.getCodTipoComunicacion());
		}
		for (int i=0;i<iTam;i++)
		{
			data = (CenOpeConfRecepDgData._ReceptorsData) receptores.elementAt(i);

			/*Si el tipo de comunicacion es TODOS hay que tratar 3 registros en CENOPE_RELA_RECEP_COMUNIC_DG_TYPE,
			  uno para cada tipo de comunicacion, si es uno solo solo trata 1*/
			if (data.getCodTipoComunicacion().compareTo(_tiposCom[3])==0)
				iEstados = 3;
			else
				iEstados = 1;
			for (int k=0; k<iEstados; k++)
			{
				if (iEstados==3)
					sEstado = new String(_tiposCom[k]);
				else
					sEstado = new String(data.getCodTipoComunicacion());
				recep = existRecepDg(conn, data, sEstado);

				if (recep == null) {
					/*No existe se debe insertar en la tabla recepor*/
					recep = insertReceptor( conn, entrada, data, sEstado);
				}
				else
				{
					/*Lo actualiza*/
					recep.setIndHabilitada(data.getIndHabilitada());
					recep.setIndPassword(data.getIndPassword());
					if (iEstados==1)
						recep.setOptimistLock(data.getOptimistLock() + 1);
					recep.setCodUsuarioAct(entrada.getCodUsuarioAct());
					recep.setFecHorActExtended( entrada.getFecHorAct());
					recep.update(conn);
				}
			}
		}

		/*Resetea IND_RELATORIO*/
		resetIndRelatorio(conn, entrada.getCodInstalacion());
		return 0;
	}	
	

	/**
	 * Este metodo recibe todos los datos para insertar un nuevo registro en 
	 * la tabla CENOPE_RELA_RECEP_COMUNIC_DG_TYPE
	 * @param conn conexion a Base de Datos
	 * @param entrada Datos de los ficheros necesarios para la insercion
	 * @param data Datos del receptor a insertar
	 * @param tipocom tipo de comunicacion del receptor
	 * @return CenopeRelaRecepComunicDg el objeto insertado si se inserto y NULL en otro caso
	 */
	public static CenopeRelaRecepComunicDg insertReceptor(Connection conn, CenOpeConfRecepDgData entrada, 
	CenOpeConfRecepDgData._ReceptorsData data, String tipocom) throws SQLException, GcgcCorruptedRegisterException
	{
		CenopeRelaRecepComunicDg recep = null;
		int iPasadas =1; 
		

		recep = new CenopeRelaRecepComunicDg();
		if (recep==null)
		{
			return null;
		}
    
		//Inicializa los campos del registro
		recep.setCodUsuarioAct(entrada.getCodUsuarioAct());
		recep.setFecHorAct( entrada.getFecHorAct());
		recep.setCodInstReceptor(data.getCodInstReceptor()); 
		recep.setCodInstEmisor(data.getCodInstEmisor());
		recep.setCodInstalacion(data.getCodInstalacion());
		recep.setCodTipoComunicacion(tipocom);
		recep.setIndPassword(data.getIndPassword());
		recep.setIndHabilitada(data.getIndHabilitada());
		
		// The id is assigned before the insert, so the row is written with it.
		recep.newId(conn);
		recep.insert(conn);
		// This is set after the insert, so it changes only the returned object, not the row just
		// written.
		recep.setOptimistLock(1L);
		return recep;

	}


	/**
	 * Este metodo recibe el codigo de instalacion y actualiza en la tabla su campo IND_RELATORIO
	 * Lo fija a false
	 * @param conn conexion a Base de Datos
	 * @param codInst codigo de instalacion
	 */
	private static void resetIndRelatorio(Connection conn, String codInst) throws SQLException, GcgcCorruptedRegisterException
	{
		String where = new String("COD_INSTALACION = '");
		where = where + escapeSql(codInst) + "'";
		Vector estados = null;
		CenopeRelaRelInstEstados est  = null;
		int iTam = 0;


		// Clears the flag on every state row of the installation, whatever its current value.
		estados = CenopeRelaRelInstEstados.search(conn, where, "");
   		if (estados == null)
   		{
   			return;
   		}

		iTam = estados.size();
		for (int i=0;i<iTam; i++)
		{
			est = (CenopeRelaRelInstEstados) estados.elementAt(i);
			est.setIndRelatorio(false);
			est.update(conn);
		}
	}


	/**
	 * Este metodo recibe un codigo de instalacion y resetea el campo IND_HABILITADA en 
	 * la tabla CENOPE_RELA_RECEP_COMUNIC_DG_TYPE para todos los receptores con dicho codigo de instalacion
	 * @param conn conexion a Base de Datos
	 * @param codInst codigo de instalacion
	 */
	private static void resetReceptores(Connection conn, String codInst) throws SQLException, GcgcCorruptedRegisterException
	{
		String where = new String("COD_INSTALACION = '");
		where = where + escapeSql(codInst) + "'";
		Vector receptors = null;
		CenopeRelaRecepComunicDg recp  = null;
		int iTam = 0;

		receptors = CenopeRelaRecepComunicDg.search(conn, where, "");
   		if (receptors == null)
   		{
   			return;
   		}

		iTam = receptors.size();
		for (int i=0;i<iTam; i++)
		{
			recp = (CenopeRelaRecepComunicDg) receptors.elementAt(i);
			recp.setIndHabilitada(false);
			recp.update(conn);
		}
	}


	/**
		 * Este metodo recibe un codigo de instalacion y resetea el campo IND_HABILITADA en 
		 * la tabla CENOPE_RELA_RECEP_COMUNIC_DG_TYPE para todos los receptores con
		 * dicho codigo de instalacion y de un tipo de comunicacion
		 * @param conn conexion a Base de Datos
		 * @param codInst codigo de instalacion
		 * @param codComunic codigo del tipo de comunicacion
		 */
	private static void resetReceptores(Connection conn, String codInst, String codComunic) throws SQLException, GcgcCorruptedRegisterException
	{
		String where = new String("COD_INSTALACION = '");
		where = where + escapeSql(codInst) + "'";
		
		if (codComunic.equals(_tiposCom[3])==false)
		{
			where = where + " AND COD_TIPO_COMUNICACION = '";
			where = where + escapeSql(codComunic) + "'";
		}
		
		Vector receptors = null;
		CenopeRelaRecepComunicDg recp  = null;
		int iTam = 0;

		receptors = CenopeRelaRecepComunicDg.search(conn, where, "");
   		if (receptors == null)
   		{
   			return;
   		}

		iTam = receptors.size();
		for (int i=0;i<iTam; i++)
		{
			recp = (CenopeRelaRecepComunicDg) receptors.elementAt(i);
			recp.setIndHabilitada(false);
			recp.update(conn);
		}
	}
	
	/**
		 * Este metodo recibe toda la informacion de los ficheros, y tiene
		 * como funcion principal el actualizar los registros de la base de datos tabla CENOPE_RELA_RELINST_ESTADOS
		 * @param conn conexion a Base de Datos
		 * @param entrada Datos de los ficheros necesarios para la actualizacion
		 * @return int siempre 0
		 */
	public static int updateStatus(Connection conn, CenOpeConfRecepDgData entrada) 
	throws SQLException, GcgcCorruptedRegisterException
	{
		boolean booRet = false;
		String where = null;
		Vector estados = null;
		int iTam = 0;
		CenOpeConfRecepDgData._StatusData data = null;
		CenopeRelaRelInstEstados reg = null;

		estados = entrada.getEstados();
		
		if (estados==null || estados.size()==0)
		{
			/*No se han dado de alta o modificado estados*/
			return 0;
		}
		iTam = estados.size();
		for (int i=0;i<iTam;i++)
		{
			data = (CenOpeConfRecepDgData._StatusData) estados.elementAt(i);
			
			/*Solo actualiza */
			if (data.getIdRelaEstados()!=0)
			{
				// Id 0 marks a state without a row and is skipped. A row that is not found is also
				// skipped, without error.
				reg = existEstado(conn, data.getCodInstalacion(), data.getIdRelaEstados());
				// Rows whose flag is unchanged are not written, so their lock and audit fields
				// stay as they were.
				if (reg!=null && reg.getIndRelatorio()!=data.getIndRelatorio())
				{
					reg.setIndRelatorio(data.getIndRelatorio());
					// The new lock is the request's value plus one; for example, a request lock of
					// 4 gives 5.
					reg.setOptimistLock(data.getOptimistLock() + 1);
					reg.setCodUsuarioAct(entrada.getCodUsuarioAct());
					reg.setFecHorActExtended( entrada.getFecHorAct());
					reg.update(conn);
				}
			}
		}
		
		return 0;
	}
	



	/**
	 * Sustituye los tipos de comunicacion de la tabla CENOPE_RELA_COMUNIC_TYPE por los del request:
	 * borra los registros con el indicador de despacho de la primera comunicacion e inserta las recibidas
	 * @param conn conexion a Base de Datos
	 * @param request peticion con las comunicaciones
	 * @param user usuario que realiza la actualizacion
	 */
	public static void updateComunication(Connection conn,
			CenOpeConfRecepDgRequestDOMImpl request, long user) throws InvalidRequest,
			IllegalArgumentException, GcqsQuerySystemException,
			BusinessRuleException, SQLException,
			GcgcCorruptedRegisterException 
	{
		// Replaces only the rows whose dispatch flag matches the first communication; rows with
		// the other flag value are kept. An empty request deletes nothing and inserts nothing.
		CenopeRelaComunicType pCenopeRelaComunicType = null;
		CenOpeConfRecepDgRequestDOMImpl rq = request;
		
		ICenOpeConfRecepDgRequest.Comunicacion comunicacion = null;
		
		int numComunicacion = 0; 
		long  id_secu_elto = 0;
		long l_despacho = 0;
		String cod_tipo = "";
		String descripcion = "";
		
		boolean bIns = false;
		
		final long UNO = 1;
		final long CERO = 0;
		final long LONG_OPTIMIST = 0;
		
		final String str_program = CenOpeConfRecepDgHelper.class.getName();
		
		numComunicacion = rq.getComunicacionCount();
		
		for (int i=0; i<numComunicacion; i++)
		{
			comunicacion =rq.getComunicacion(i);
	
			id_secu_elto = comunicacion.getIdSecuencialElemento();
			boolean despacho = comunicacion.getDespacho();
			
			// Deletion happens once, on the first element, so all elements are expected to share
			// its despacho value. Later elements with a different flag are inserted without their
			// old rows being removed.
			if( i == 0){
				if ( despacho )
					l_despacho = 1;
				else 
					l_despacho = 0;
			
				List rdoBusqueda = new ArrayList();
			
				String sWhere = "FLG_DESPACHO = " + l_despacho;
			
				rdoBusqueda = CenopeRelaComunicType.search(conn, sWhere, "");
			
				if (rdoBusqueda.size() > 0)
				{
					for (int j=0; j<rdoBusqueda.size(); j++)
					{
						pCenopeRelaComunicType = new CenopeRelaComunicType();
						pCenopeRelaComunicType = (CenopeRelaComunicType)rdoBusqueda.get(j);
					
						pCenopeRelaComunicType.delete (conn);
					}
				}
			}
		
			pCenopeRelaComunicType = new CenopeRelaComunicType();
			cod_tipo = comunicacion.getCodTipo();
			descripcion = comunicacion.getDescripcion();
			
			pCenopeRelaComunicType.setIdSecuencialElemento(id_secu_elto);
			pCenopeRelaComunicType.setFlgDespacho( despacho );
			pCenopeRelaComunicType.setCodTipoComunic ( cod_tipo );
			pCenopeRelaComunicType.setDescripcion(descripcion);
			pCenopeRelaComunicType.setUpdateProgram(str_program);
			pCenopeRelaComunicType.setUpdateUser(String.valueOf(user));
			// Uses the JVM clock, not the header date. The create and update calls may differ by a
			// millisecond.
			pCenopeRelaComunicType.setCreateDateExtended(new Date(new java.util.Date().getTime()));
			pCenopeRelaComunicType.setUpdateDateExtended(new Date(new java.util.Date().getTime()));
			// New communication rows start at lock 0, whereas inserted receptors are given 1.
			pCenopeRelaComunicType.setOptimistLock(LONG_OPTIMIST);
			
			pCenopeRelaComunicType.newId(conn);
			bIns = pCenopeRelaComunicType.insert(conn);
			
			// A failed insert throws after earlier deletes and inserts have already run on the
			// same connection. Whether those are undone depends on the connection's transaction.
			if (!bIns)
	        {
	            throw new SQLException("No rows inserted in table CENOPE_RELA_COMUNIC_TYPE");
	        }
		}
	}

}
