package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.helper.CenShpGcFicherosHelper;
import com.cydenex.ocen.shp.util.CenShpShared;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the daily PCDB distribution rows from the load/unload query and merges into the load rows
 * the clients of each related cooling load.
 */
public class CenShpGcFicheroRepartoDiarioPCDB {
		
	//Constates accesos a datos Querys->
	public final static String _COL_ENERGIA_CLI = "ENERGIA_CLI";
	public final static String _COL_VOLUMEN_TOTAL = "VOLUMEN_TOTAL";
	public final static String _COL_MERMA_CLI = "MERMA_CLI";
	public final static String _COL_ID_CLIENTE = "ID_CLIENTE";
	public final static String _COL_ID_DESCARGA = "ID_DESCARGA";
	public final static String _COL_SECUENCIA = "SECUENCIA";
	public final static String _COL_FECHA_FINAL = "FECHA_FINAL";
	public final static String _COL_ID_CARGA_ENFRIAMIENTO = "ID_CARGA_DESC_ENFRIAMIENTO";
	
	//Constates accesos a los vectores
	public final static int _POS_FECHA = 0;
	public final static int _POS_SECUENCIA = 1;
	public final static int _POS_FLAG=2;
	public final static int _POS_ENERGIA=3;
	public final static int _POS_VOLUMEN=4;
	public final static int _POS_MERMA=5;
	public final static int _POS_CLIENTE=6;
		
	
	/**
	 * Este metodo obtiene lo datos para el reparto de PCDBs
	 * @param conn
	 * @param strLanguage
	 * @param strCountry
	 * @param errorBundle
	 * @param dateIni
	 * @param dateEnd
	 * @return
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 */

	public static Vector obtainDatas(Connection conn, String strLanguage, String strCountry,
			ResourceBundle errorBundle, Date dateIni, Date dateEnd) throws SQLException, BusinessRuleException, GcqsQuerySystemException {
		// Returns a Vector whose index 0 holds the carga rows and index 1 the descarga rows. Each
		// row is a Vector laid out by the _POS_ constants, with energy, volume and merma rounded
		// to Long.
		String strMethodName ="";
		Vector results = new Vector(); 
		Vector argumentsValues = new Vector(); 	
		Vector arguments = new Vector(); 
		ResultSet resul = null;
		GcqsQuerySystem querySystem = null;
		try
		{     
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String strDateEnd = format.format(dateEnd);
			String strDateBegin = format.format(dateIni);
			/* Inicializacion de los parametros a enviar para obtener y mostrar */
			argumentsValues = new Vector();
			arguments = new Vector();
			// The argument order must match the query parameters: mermas code, begin date, end
			// date (both yyyy-MM-dd), approved state.
			arguments.add(CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_MERMAS", errorBundle));
			arguments.add(strDateBegin);
			arguments.add(strDateEnd);
			arguments.add(CenShpShared.getGlobalCteString(conn, "SHP_GC_ESTADO_APROBADA", errorBundle));
			argumentsValues.add(arguments);
			strMethodName = "CENSHP_GC_XML_REPARTO_DIARIO_PCDB_METHOD";
		
		
			querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);    
			querySystem.setConnection(conn);
			querySystem.execute();
			
			results = querySystem.getResults();
			//Obtener los datos del reparto de PCDBs
			Vector vDatas = new Vector();
			// The ResultSet is at position 1 of the first result vector.
			Vector aux = (Vector)results.get(0);
			resul = (ResultSet)aux.elementAt(1);
			//Vector que contendrá los registros de cada reparto
			Vector vValues = new Vector();
			//Vector que agrupara los repartos de PCDB correspondidos a descargas
			Vector vDataDescargas= new Vector();
			//Vector que agrupara los repartos de PCDB correspondido a cargas
			Vector vDataCargas= new Vector();
			String flagCargaDescarga = "";
			//Mapa de mapas, representa las cargas de enfriamiento, con sus datos de clientes
			Map hCargasEnfriamientos= new HashMap();
			Map hCargaEnfr =new HashMap();
			Map hDataCli = new HashMap();
			//Volumen total de cada carga de enfriamiento ya leido
			Map hVolumenesEnfr = new HashMap();
			//Atributos para acomulador datos
			Long idCargaDescargaAnterior = null;
			Long idCargaDescarga = null;
			Long idCargaEnfriAnterior = null;
			Long idCargaEnfri = null;
			Date dateEndDataAnterior= null;
			Date dateEndData= null;
			Double volumenData = null;
			Double volumenDataAnterior = null;
			
			//Recorrer los datos
			while (resul.next()) {
				//Recoger los atributos para esta secuencia
				idCargaDescarga = new Long(resul.getLong(_COL_ID_DESCARGA));
				idCargaEnfri = new Long(resul.getLong(_COL_ID_CARGA_ENFRIAMIENTO));
				dateEndData = resul.getDate(_COL_FECHA_FINAL);
				// The date from the previous line is replaced. The distribution date is the gas
				// day computed from the full FECHA_FINAL timestamp, not the plain calendar date.
				dateEndData = CenShpGcFicherosHelper.calcularDiaGas(resul.getTimestamp(_COL_FECHA_FINAL));
				volumenData = new Double(resul.getDouble(_COL_VOLUMEN_TOTAL));
				
				Log.getInstance().trace("Procesando Carga/Descarga: " + idCargaDescarga);
				Log.getInstance().trace("Tiene relacionada la Carga de Enfrimiento: " + idCargaEnfri);
				Log.getInstance().trace("Fecha Fin de la Carga/Descarga: " + dateEndData);
				Log.getInstance().trace("Volument Total de la Carga/Descarga: " + volumenData);
				
				//Si es la primera iteracion, acumulamos como si la anterior fuera la actual
				if(idCargaDescargaAnterior==null){
					idCargaDescargaAnterior = idCargaDescarga;
				}
				if(idCargaEnfriAnterior==null){
					idCargaEnfriAnterior = idCargaEnfri;
				}
				if(dateEndDataAnterior==null){
					dateEndDataAnterior = dateEndData;
				}
				if(volumenDataAnterior==null){
					volumenDataAnterior = volumenData;
				}
				
				//Cargar carga de enfriamiento si existe
				if(idCargaEnfri>0 && !hCargasEnfriamientos.containsKey(idCargaEnfri)){
					Log.getInstance().trace("Cargando datos de la carga de enfriamiento: " + idCargaEnfri);
					// Each cooling load is queried once and cached by its id. A value of 0 means
					// there is no cooling load, since getLong returns 0 for SQL NULL.
					CenShpGcFicheroRepartoDiarioPCDB.searchLoadCoolding(idCargaEnfri, hCargasEnfriamientos, conn, 
													errorBundle, strLanguage, strCountry);
				}
				
				//Si es una nueva carga o descarga ->
				if(!idCargaDescarga.equals(idCargaDescargaAnterior)){
					// A load boundary is detected only by ID_DESCARGA changing between consecutive
					// rows, so the query must return the rows of each load together.
					Log.getInstance().trace("Cambio de carga/descarga, Anterior: "+ idCargaDescargaAnterior+", Carga Actual: "+ idCargaDescarga);
					
					//Comprobar si la  carga anterior tiene carga de enfriamiento
					if(idCargaEnfriAnterior>0){
						Log.getInstance().trace("La carga anterior tiene la siguiente Carga de Enfrimiento  relacioneada: "+ idCargaEnfriAnterior);
						//Recoger los datos de la Carga de Enfriamiento
						hCargaEnfr=(Map)hCargasEnfriamientos.get(idCargaEnfriAnterior);
						//Si quedan datos en el Mapa quiere decir que son clientes que no estan en la carga
						if(hCargaEnfr!=null && (!hCargaEnfr.isEmpty())){
							Log.getInstance().trace("Quedan datos de clientes en la carga de enfriamiento pendientes de procesar");
							//Recorrer mapa que contiene los clientes pendientes
							Iterator iCargaEnfr = hCargaEnfr.keySet().iterator();
							while (iCargaEnfr.hasNext()) {
								//Recoger datos iteración
								Long	idCliente=(Long)iCargaEnfr.next();
								Map hDataCliente = (HashMap)hCargaEnfr.get(idCliente);
								// Elements are added by index in ascending order from 0, which
								// Vector.add(int, Object) requires. The _POS_ constants must
								// therefore stay consecutive from 0.
								vValues = new Vector(8);
								vValues.add(_POS_FECHA,  dateEndDataAnterior);//fecha reparto
								// For cooling-only rows, SECUENCIA is the String stored by
								// searchLoadCoolding. Rows from the main query hold a Long in this
								// position.
								vValues.add(_POS_SECUENCIA,  hDataCliente.get(_COL_SECUENCIA));//secuencia cliente
								vValues.add(_POS_FLAG,  "C");
								vValues.add(_POS_ENERGIA,  new Long(Math.round(((Double)hDataCliente.get(_COL_ENERGIA_CLI)).doubleValue())));
								// Pending cooling clients take the date and volume of the load
								// they belonged to, because the current row already belongs to the
								// next load. For example, load volume 1000.4 plus cooling volume
								// 200.3 gives round(1200.7) = 1201.
								vValues.add(_POS_VOLUMEN, new Long(Math.round(volumenDataAnterior.doubleValue()+ getVolumenTotal(hCargaEnfr).doubleValue())));
								vValues.add(_POS_MERMA,  new Long(Math.round(((Double)hDataCliente.get(_COL_MERMA_CLI)).doubleValue())));
								vValues.add(_POS_CLIENTE,  idCliente);
								vDataCargas.add(vValues);//Agregar el registro para los clientes de la carga de enfriamiento que no estan como clientes en la carga
							}//for clientes no procesados en carga de enfriamiento
							
							//Eliminar los registros Mapa
							hCargasEnfriamientos.remove(idCargaEnfriAnterior);
						}//if datos pendientes
					}//if tiene carga de enfriamiento
					
					//Actualizar identificadores de Cargas
					idCargaDescargaAnterior= idCargaDescarga;
					// These are updated only on a change, so the previous date and volume always
					// come from the first row of the current load.
					idCargaEnfriAnterior= idCargaEnfri;
					dateEndDataAnterior= dateEndData;
					volumenDataAnterior= volumenData;
				}//if cambio de carga
				
				//Procesar datos
				flagCargaDescarga = resul.getString("FLG_CARGA_DESCARGA");
				// Any flag other than "C" is treated as a descarga and written with "D". A null
				// flag throws NullPointerException.
				if(flagCargaDescarga.equals("C")){
					vValues = new Vector(8);
					vValues.add(_POS_FECHA, dateEndData);//fecha reparto
					vValues.add(_POS_SECUENCIA, new Long(resul.getLong(_COL_SECUENCIA)));//secuencia cliente
					vValues.add(_POS_FLAG, "C");
					// For a load with a cooling load, the volume set here is replaced below by the
					// load volume plus the cooling volume.
					vValues.add(_POS_ENERGIA, new Long(Math.round(resul.getDouble(_COL_ENERGIA_CLI))));
					vValues.add(_POS_VOLUMEN, new Long(Math.round(volumenData.doubleValue())));
					vValues.add(_POS_MERMA, new Long(Math.round(resul.getDouble(_COL_MERMA_CLI))));
					vValues.add(_POS_CLIENTE, new Long(resul.getLong(_COL_ID_CLIENTE)));//Codigo cliente
					
					//Miramos si la carga tiene carga de enfriamiento si tiene recogemos sus datos del mapa
					if(idCargaEnfri>0){
						//Seleccionar la carga de enfriamiento
						hCargaEnfr=(Map)hCargasEnfriamientos.get(idCargaEnfri);
						//Actualizar el volumen total
						if(!hCargaEnfr.isEmpty()){
							hVolumenesEnfr.put(idCargaEnfri, getVolumenTotal(hCargaEnfr));
						}
						if(hVolumenesEnfr.containsKey(idCargaEnfri)){
							vValues.set(_POS_VOLUMEN, Math.round(volumenData.doubleValue()+((Double)hVolumenesEnfr.get(idCargaEnfri)).doubleValue()));
						}
						
						//Mira si el cliente esta en la carga de enfriamiento para agruparle
						if(hCargaEnfr.containsKey(vValues.get(_POS_CLIENTE))){
							
						    //Obtener datos de cliente
							hDataCli = (Map) hCargaEnfr.get(vValues.get(_POS_CLIENTE));
							// A client found in both the load and its cooling load gets one row
							// with energy and merma summed, e.g. 10.6 + 4.6 rounds to 15. The
							// client is then removed from the map, so only cooling clients absent
							// from the load remain, and those are emitted when the load ends.
							vValues.set(_POS_ENERGIA,  Math.round(resul.getDouble(_COL_ENERGIA_CLI)+((Double)hDataCli.get(_COL_ENERGIA_CLI)).doubleValue()));
							vValues.set(_POS_MERMA,  Math.round(resul.getDouble(_COL_MERMA_CLI)+((Double)hDataCli.get(_COL_MERMA_CLI)).doubleValue()));
							
							//Eliminar el cliente procesado del Mapa
							hCargaEnfr.remove(vValues.get(_POS_CLIENTE));
							
							//Actualizar el Mapa
							hCargasEnfriamientos.put(idCargaEnfri,hCargaEnfr);
						}//if mira cliente
					}//if tiene carga enfr
					
					vDataCargas.add(vValues); // Añade el vDatos a los datos en un vector
				}else{
					vValues = new Vector(8);
					vValues.add(_POS_FECHA, dateEndData);//fecha reparto
					vValues.add(_POS_SECUENCIA, new Long(resul.getLong(_COL_SECUENCIA)));//secuencia
					vValues.add(_POS_FLAG, "D");
					vValues.add(_POS_ENERGIA, new Long(Math.round(resul.getDouble(_COL_ENERGIA_CLI))));
					vValues.add(_POS_VOLUMEN, new Long(Math.round(volumenData.doubleValue())));
					vValues.add(_POS_MERMA, new Long(Math.round(resul.getDouble(_COL_MERMA_CLI))));
					vValues.add(_POS_CLIENTE, new Long(resul.getLong(_COL_ID_CLIENTE)));//Codigo cliente
					vDataDescargas.add(vValues); // Añade el vDatos a los datos de descargas en un vector
				}//fi carga o descarga
			}//while
			
			//Procesar cargas de enfriamientos para los clientes que quedan en el Mapa de la ultima carga
			if((idCargaEnfri!=null && idCargaEnfri.longValue()!=0)){
				//Acceder al Mapa para obtener las Cargas de Enfriamiento
				hCargaEnfr = (HashMap)hCargasEnfriamientos.get(idCargaEnfri);
				// Pending clients of the last load's cooling load are emitted here because no
				// further change of load will trigger them. They take the date and volume of the
				// last row. idCargaEnfri is null only when the query returned no rows.
				if(hCargaEnfr!=null && (!hCargaEnfr.isEmpty())){
					Log.getInstance().trace("Se procesan losclientes pendientes en la última carga");
					//Recorrer mapa que contiene los clientes pendientes
					Iterator iCargaEnfr = hCargaEnfr.keySet().iterator();
					while (iCargaEnfr.hasNext()) {
						//Recoger datos iteración
						Long	idCliente=(Long)iCargaEnfr.next();
						Map hDataCliente = (Map)hCargaEnfr.get(idCliente);
						vValues = new Vector(8);
						vValues.add(_POS_FECHA,  dateEndData);//fecha reparto
						vValues.add(_POS_SECUENCIA,  (String)hDataCliente.get(_COL_SECUENCIA));//secuencia cliente
						vValues.add(_POS_FLAG,  "C");
						vValues.add(_POS_ENERGIA,  new Long(Math.round(((Double)hDataCliente.get(_COL_ENERGIA_CLI)).doubleValue())));
						vValues.add(_POS_VOLUMEN,  new Long(Math.round(volumenData.doubleValue()+getVolumenTotal(hCargaEnfr).doubleValue())));
						vValues.add(_POS_MERMA,  new Long(Math.round(((Double)hDataCliente.get(_COL_MERMA_CLI)).doubleValue())));
						vValues.add(_POS_CLIENTE,  idCliente);
						vDataCargas.add(vValues);//Agregar el registro para los clientes de la carga de enfriamiento que no estan como clientes en la carga
					}//whie
				}//if existe
						
				//Eliminar los registros Mapa
				hCargasEnfriamientos.remove(idCargaEnfri);
			}//if exist coolding pending
			
			//Rellenar el vector que almancenara el reparto de carga y descarga
			vDatas.add(vDataCargas);
			vDatas.add(vDataDescargas);
			return vDatas;
			
		}
		finally
		{ 	
			// The ResultSet is closed before the query statements, and both are closed even when
			// an exception is thrown.
			if (resul != null)
			{
				resul.close();
				resul = null;
			}
			
		    if (querySystem != null)
		    {
		    	querySystem.closeStatements();
		    	querySystem = null;
		    }
		}
	}		

	
	/**
	 * This method search all load coolding id it exists..
	 * @param idCargaEnfr
	 * @param hCargasEnfriamientos
	 * @param conn
	 * @param errorBundle
	 * @param strLanguage
	 * @param strCountry
	 * @throws SQLException
	 * @throws BusinessRuleException
	 * @throws GcqsQuerySystemException
	 */
	private static void searchLoadCoolding(Long idCargaEnfr, Map hCargasEnfriamientos, Connection conn, 
			ResourceBundle errorBundle, String strLanguage, String strCountry)
		throws SQLException, BusinessRuleException, GcqsQuerySystemException {
	   // Loads the clients of one cooling load into a map keyed by client id and stores it under
	   // idCargaEnfr. A cooling load with no rows is stored as an empty map.
	   String strMethodName ="";
	   Vector results = new Vector(); 
	   Vector argumentsValues = new Vector(); 	
	   Vector arguments = new Vector(); 
	   ResultSet resul = null;
	   GcqsQuerySystem querySystem = null;
	   strMethodName = "CENSHP_GC_XML_REPARTO_PCDB_CARGA_ENFR_METHOD";
	   
	   try{
		 
		   argumentsValues = new Vector();
		   arguments = new Vector();
		   // The argument order must match the query parameters: mermas code, approved state, then
		   // the cooling load id as a decimal string.
		   arguments.add(CenShpShared.getGlobalCteString(conn, "SHP_GC_CODIGO_PARAM_MERMAS", errorBundle));
		   arguments.add(CenShpShared.getGlobalCteString(conn, "SHP_GC_ESTADO_APROBADA", errorBundle));
		   arguments.add(Long.toString(idCargaEnfr.longValue()));
		   argumentsValues.add(arguments);
		   querySystem = new GcqsQuerySystem(strMethodName, argumentsValues, 0, null, 0, strLanguage, strCountry);    
		   querySystem.setConnection(conn);
		   querySystem.execute();
		   
		   results = querySystem.getResults();
		   //Obtener los datos de la carga de enfriamiento
		   Vector aux = (Vector)results.get(0);
		   resul = (ResultSet)aux.elementAt(1);
		   
		   Map hCargaEnfr = new HashMap();
		   Map hDataCli = null;
		   
		   // Recorriendo los datos para incluirlos en el mapa
		   while (resul.next()) {
			   hDataCli = new HashMap();
			   hDataCli.put(_COL_ID_CLIENTE, new Long(resul.getLong(_COL_ID_CLIENTE)));
			   hDataCli.put(_COL_ID_DESCARGA, new Long(resul.getLong(_COL_ID_DESCARGA)));
			   hDataCli.put(_COL_SECUENCIA, resul.getString(_COL_SECUENCIA));
			   hDataCli.put(_COL_ENERGIA_CLI,  new Double(resul.getDouble(_COL_ENERGIA_CLI)));
			   hDataCli.put(_COL_VOLUMEN_TOTAL, new Double(resul.getDouble(_COL_VOLUMEN_TOTAL)));
			   hDataCli.put(_COL_MERMA_CLI, new Double(resul.getDouble(_COL_MERMA_CLI)));
			   // A repeated client id replaces the earlier entry.
			   hCargaEnfr.put(new Long(resul.getLong(_COL_ID_CLIENTE)),hDataCli);
		   } 
		   hCargasEnfriamientos.put(idCargaEnfr,hCargaEnfr);
	   }
	   finally{ 	
		if (resul != null)
		{
			resul.close();
			resul = null;
		}
		if (querySystem != null)
	    {
	    	querySystem.closeStatements();
	    	querySystem = null;
	    }
	  }
		
	}
	   
	//Método por si no existen datos no generar fichero
	public static boolean generateFile(Vector vData){
		// Returns true when at least one inner vector has rows, and false for an empty vData.
		// Every element must be a Vector.
		boolean blnGenerateFile = Boolean.FALSE;
		if(!vData.isEmpty()){
			for(int i=0;i<vData.size();i++){
				if(!((Vector)vData.get(i)).isEmpty()){
					blnGenerateFile = Boolean.TRUE;
				}//if
			}//for
		}//if(!vData.isEmpty())
		return blnGenerateFile;
	}//generateFile
	
	
	/**
	 * Obtener volumen total del Mapa cargaEnfr ->
	 * (se toma el del primer cliente del mapa)
	 * @param hCargaEnfr
	 */
	private static Double getVolumenTotal(Map hCargaEnfr){
		// The map must not be empty, because next() throws NoSuchElementException otherwise. The
		// volume comes from whichever client HashMap iteration returns first, so all clients of
		// one cooling load are expected to carry the same VOLUMEN_TOTAL.
		Double volTotal= null;
		Iterator iCargaEnfr = hCargaEnfr.keySet().iterator();
		Long	idCliente=(Long)iCargaEnfr.next();
		Map hDataCliente = (Map)hCargaEnfr.get(idCliente);
		volTotal = (Double)hDataCliente.get(_COL_VOLUMEN_TOTAL);
		return volTotal;
	}
	
}//class
