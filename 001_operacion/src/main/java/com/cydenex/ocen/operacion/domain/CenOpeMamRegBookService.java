package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comunef.helper.CenBdiRelaMamData;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaApuntesData;
import com.cydenex.ocen.operacion.persistence.CenOpeRelaHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeMamRegBookService {
	/**
	 *	Nombre de la clase, usado al liberar la conexión del pool
	 */
	private static final String CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeMamRegBookService";

	/**
	 * Tipo de elemento que identifica a un grupo
	 */
	private static final String _COD_GROUP = "GRU";
	
	/**
	 * Logger para la traza
	 */
	private static Log _logInstance = Log.getInstance();

	/**
	 *	Para convertir todos los campos a un String.
	 */
	@Override
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}
	
	public CenOpeMamRegBookService(){
	}

	public static void insertMamRegBook(CenRqHeaderData header, List mamData, ResourceBundle errorBundle)
		throws IllegalArgumentException, BusinessRuleException, InvalidResult, InvalidRequest {

		CenOpeRelaApuntesData relaApuntes = null;
		int intSize = 0;					// número de máximo de elementos del vector de entrada
		int intCount = 0;					// contador desde 0 hasta intSize - 1 para los elementos del vector
		
		Log.getInstance().trace("Dentro modulo Operacion, inserci\u00f3n de aviso de alarma");
		
		/*	Obtener conexión y crear la cabecera	*/
		Connection conn = header.getConn();
		CenOpeRqHeaderData opeHeader = new CenOpeRqHeaderData(header.getConn(),
		header.getUser(), header.getProfile(), header.getLanguage(), header.getCountry());
		
		/*	Obtener el número de elementos a tratar	*/
		intSize = mamData.size();	
		
		try {
			/*	Para cada apunte existente para insertar en la BBDD	*/
			for (intCount = 0 ; intCount < intSize ; intCount++){
				relaApuntes = setDataLogBook(opeHeader, (CenBdiRelaMamData)mamData.get(intCount));
				/* insertar en función del tipo de elemento, si es un grupo o no */
				insertLogBookGroups(opeHeader, relaApuntes, ((CenBdiRelaMamData)mamData.get(intCount)).getCodInstalacion(),
									((CenBdiRelaMamData)mamData.get(intCount)).getElemType());
			}
			conn.commit();
		}
		catch (SQLException e) {
			Object[] errores = {e.toString()};
			_logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);
		}
		catch (GcqsQuerySystemException e) {	
			_logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
		}
		finally {
			try {
				if ((conn != null) && (conn.isClosed() != true)) {
					Pool.getInstance().freeConnection(CenOpeShared.getDbProfile(),
			    		   					CLASS_NAME,	conn);
 	    		}
			}
			catch (SQLException e1) {
				Object[] errores = {e1.toString()};
				_logInstance.error("["+(new Timestamp(System.currentTimeMillis())).toString()
								+"]: Error ["+e1.toString()+"]");
				throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase", 
					       			errores), -100);
			}
		}
	} // insertMamRegBook

	private static CenOpeRelaApuntesData setDataLogBook(CenOpeRqHeaderData header,
		CenBdiRelaMamData mamData) 
		throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {

			CenOpeRelaApuntesData relaApuntes = null;

		    relaApuntes = new CenOpeRelaApuntesData();
			long lIdRelaApuntes = 0;
			
			relaApuntes.setOptimistLock(1);

			/*	Relevancia del apunte	*/
			relaApuntes.setIndRelevante(false);
			
			/*	Identificador del estado actual de la alarma	*/
			relaApuntes.setIdRelaEstados(9);
			
			/*	Tipo de apunte	*/
			relaApuntes.setCodTipoApunte("MAM");
			
			/*	El aviso de alarma ya está marcado como aviso de falta de corriente o defecto	*/
			relaApuntes.setIndIncidencia(false);

			/*	El aviso de alarma no puede estar corregido	*/
			relaApuntes.setIndCorregido(false);
			
			/* No es una alarma */
			relaApuntes.setIndAlarma(false);
			
			lIdRelaApuntes = relaApuntes.getIdRelaApuntes();
			relaApuntes.setIdRelaApuntes(lIdRelaApuntes);
		    relaApuntes.setCodUsuarioAct(new String("") + header.getUser().getId());

			/*	Fecha actual de actualización	*/
			relaApuntes.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
			
			/*	Fecha y hora del apunte	*/
			relaApuntes.setFecHorApunteExtended(CenOpeComunHelper.getSystemDate(header));
		    
			/*  Usuario	*/
			relaApuntes.setCodUsuario(mamData.getCodUsuario());
			
			/*	Descripción del apunte	*/
			relaApuntes.setDesApunte(mamData.getDescripcion());
			
			/*	Evento asociado a este apunte	*/
			relaApuntes.setIdRelaEvAct(new Long(CenOpeShared.getMamEventAct()));
    		
			/*	Fecha y hora inicio	*/
			relaApuntes.setFecHorIniExtended(mamData.getFecha());
			
			/*	Fecha y hora de fin	*/ 
			relaApuntes.setNullFecHorFin();

			/*	Elemento afectado	*/	
			relaApuntes.setCodEquipoAfectado(new Long(mamData.getElementoAfectado()).toString());
			
			/*	Identificador del apunte de recepción	*/ 
			relaApuntes.setNullIdApunteAux();
	
			/*	Nombre del grupo de apuntes	*/
			relaApuntes.setNullDesDescripcion();
			
			/*	Indica si se ha enviado a Lineas	*/
			relaApuntes.setNullEnvioLibroDg();
			
			/*	Fecha y hora de resolución prevista	*/
			relaApuntes.setNullFecHorFinPrevista();

			return (relaApuntes);
    }

	private static void insertLogBookGroups(CenOpeRqHeaderData data,  
			CenOpeRelaApuntesData relaApuntes, String strCodNodoCentral, String strCodeElementType) throws IllegalArgumentException, SQLException, 
			BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
		
		List liQuery = null;
		List liRows = null;
		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		GcqsQuerySystem querySystem = null;
		
		try
		{
			/*	Ver si el codigo pertenece a un grupo, si no es asi, hay que buscar el grupo al que pertenece	*/
			Log.getInstance().trace("Buscando grupo al que pertenece la alarma");
			
			if (strCodeElementType.equals(_COD_GROUP)) {
				Log.getInstance().trace("Grupo  GRU");
				/* Es un grupo	*/
				relaApuntes.setCodInstalacion(strCodNodoCentral);
				Log.getInstance().trace("Insertando apunte para " + relaApuntes.getCodInstalacion());
				helper.insertRelaApuntes(data, relaApuntes);
			}
			else {
				/*	En este caso hay que buscar el grupo asociado	*/
				Log.getInstance().trace("Buscar grupo "+strCodNodoCentral);
				String sMetodo = "CENOPE_MET_DERE_OBTAIN_GROUPS";
			    List vArguments = new Vector(1);
			    List vArgumentsForQuery = new Vector(1);
			    vArgumentsForQuery.add(strCodNodoCentral);
			    vArguments.add(vArgumentsForQuery);

				querySystem = new GcqsQuerySystem(sMetodo, (Vector)vArguments, data.getUser().getId(), data.getUser().getName(),
					data.getProfile().getId(), data.getLanguage().getLanguageCode(), data.getCountry().getCountryCode());
				querySystem.setConnection(data.getConn());
				querySystem.execute();
				// Para averiguar si me encuentro en la primera pagina, por definición asi tiene que ser.               
				liQuery = querySystem.getResults();
				liRows = (Vector)liQuery.get(0);

				//Pensar porque no siempre encuentro el report y el segundo elemento no ser
				//ResultSet
				if (liRows.get(1) != null) {
					ResultSet rs = (ResultSet) liRows.get(1);
					// me voy posicionando en el resultset.
					if (rs.next()){
						/*	Insertar el apunte en la tabla relación apuntes	*/
						relaApuntes.setCodInstalacion("" + rs.getString("ID_SECUENCIAL_ELEMENTOS"));
						Log.getInstance().trace("Insertando apunte para " + relaApuntes.getCodInstalacion());
						helper.insertRelaApuntes(data, relaApuntes);
					}
  	    	      	rs.close();
				}
			}
		}
		finally
		{
			//debe ir siempre dentro del finally
			if (querySystem != null)
				querySystem.closeStatements();
    	}
	}

} // CenOpeMamRegBookService
