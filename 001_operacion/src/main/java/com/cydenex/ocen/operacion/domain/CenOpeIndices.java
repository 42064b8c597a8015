package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeIndicesData;
import com.cydenex.ocen.operacion.persistence.CenOpeIndicesHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeIndicesResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndicesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeIndicesResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Calcular los valores de indicadores de disponibilidad de unidades de producción para la aplicación de despachos
 */
public class CenOpeIndices implements Service {

	private static String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
	private static Log logInstance = Log.getInstance();
	/**
	 * These are suffixes appended to a four-digit year to build Timestamp.valueOf strings. The
	 * ends are at 23:59:59 so comparisons include the whole last day.
	 */
	private static String _INICIO_PRIMER_TRIMESTRE = "-01-01 00:00:00";
	private static String _FIN_PRIMER_TRIMESTRE = "-03-31 23:59:59";
	private static String _INICIO_SEGUNDO_TRIMESTRE = "-04-01 00:00:00";
	private static String _FIN_SEGUNDO_TRIMESTRE = "-06-30 23:59:59";
	private static String _INICIO_TERCER_TRIMESTRE = "-07-01 00:00:00";
	private static String _FIN_TERCER_TRIMESTRE = "-09-30 23:59:59";
	private static String _INICIO_CUARTO_TRIMESTRE = "-10-01 00:00:00";
	private static String _FIN_CUARTO_TRIMESTRE = "-12-31 23:59:59";
	private static String _INICIO_PRIMER_SEMESTRE = "-01-01 00:00:00";
	private static String _FIN_PRIMER_SEMESTRE = "-06-30 23:59:59";
	private static String _INICIO_SEGUNDO_SEMESTRE = "-07-01 00:00:00";
	private static String _FIN_SEGUNDO_SEMESTRE = "-12-31 23:59:59";

	/**
	 * Ejecutar la petición contra la base de datos.
	 * @param request Objeto con la petición al servidor.
	 * @exception BusinessRuleException Se produce una excepción si se detecta cualquier error.
	 * @return Objeto con el resultado de la ejecución de la petición.
	 */
	public Result execute (Request request) throws BusinessRuleException {
		Result rs=null;
		Method method=null;
		String methodName=null;
		Country country=null;
		Language language=null;
		ResourceBundle errorBundle = null;
		Pool dbPool = null;
		Connection conn = null;
		String DB = null;

		try {
			rs = new ResultDOMImpl();
			language = request.getLanguage();
			country = request.getCountry();
			method = request.getMethod();
			// The catch blocks cast this bundle to CenOpeResourceBundle to format messages with
			// arguments. It is loaded before any database work so those messages are available.
			errorBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));
			// Inicialización de la base de datos
			DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
			dbPool = Pool.getInstance();

			conn = dbPool.getConnection(DB,this.getClass().getName());
			// Auto-commit is turned off before the connection is handed to the header and helpers,
			// so it applies to all their statements.
			conn.setAutoCommit(false);
			methodName = method.getMethodName();


			ICenOpeIndicesRequest rq = (ICenOpeIndicesRequest)request;

			// Validar del XML de entrada antes de continuar
			rq.validateMandatoryFields();

			CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);
			// Only CenOpeCalculateIndex computes anything. Any other method name returns the empty
			// ResultDOMImpl with only the method set.
			if (methodName.compareTo("CenOpeCalculateIndex") == 0){
				CenOpeIndicesData indicesData = new CenOpeIndicesData(rq.getNodoDatos());
				rs = calculateIndex(header,indicesData,errorBundle);
			}

			rs.setMethod(method);
		} catch (InvalidRequest e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			// The argument tells the message which XML failed: 0 is the input and 1 is the output.
			// Every mapped exception uses code -100.
			Object[] errores=new Object[] { new Integer(0)}; // 0: Archivo de entrada
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100L);
		} catch (InvalidResult e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			Object[] errores=new Object[] { new Integer(1)}; //1: Archivo de salida
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores), -100L);
		} catch (SQLException e) {
			Object[] errores=new Object[] { e.toString() };
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100L);
		} catch (MissingMandatoryFieldException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"), -100L);
		} catch (InvalidValueFormatException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"), -100L);
		} catch (GcgcCorruptedRegisterException e) {
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"), -100L);
		} catch (GcqsQuerySystemException e) {
			Object[] errores=new Object[] { e.toString() };
			logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString()+ "]: Error [" +e.toString()+"]");
			throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores), -100L);
		} finally {
    		// The connection is released only when both the connection and the profile name were
    		// obtained, because freeConnection needs the same name it was taken under.
    		if (conn != null && DB != null) {
    			dbPool.freeConnection(DB,this.getClass().getName(),conn);
    		}
			conn = null;
    	}

		return rs;
	}


	/**
	 * Calcular Indices de Disponibilidad
	 * Si todo es correcto, se genera un objeto de tipo CenOpeIndicesResultDOMImpl con los datos de las agrupaciones obtenidas.
	 * @param header Cabecera en la que se indica el usuario y el sistema desde el que se realiza la petición
	 * @param indicesData Datos de entrada necesarios para ejecutar el cálculo de indices de disponibilidad
	 * @param errorBundle Recurso con los mensajes tipificados para ser mostrados en función de los resultados del proceso
	 * @return Objeto con los valores numéricos finales obtenidos para cada una de las agrupaciones
	 * @exception InvalidResult Result inválido
	 * @exception InvalidRequest Request inválido
	 * @exception SQLException Excepción en la base de datos.
	 * @exception GcgcCorruptedRegisterException Fila modificada.
	 * @exception GcqsQuerySystemException Excepción en la base de datos.
	 * @exception MissingMandatoryFieldException No se dispone dato necesario.
	 * @exception InvalidValueFormatException Valor del xml incorrecto.
	 */
	private CenOpeIndicesResultDOMImpl calculateIndex(CenOpeRqHeaderData header, CenOpeIndicesData indicesData,ResourceBundle errorBundle ) throws InvalidResult,InvalidRequest,SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,MissingMandatoryFieldException,InvalidValueFormatException,GcgcCorruptedRegisterException,BusinessRuleException{
		// The flag only decides the last option, the unmanaged technical unavailability. DEGE,
		// INGE and unavailability are always calculated.
		if (CenOpeShared.getOPE_Activa_Flag_Indisponibilidad_Tecnica()){
			return (calculateIndex(header, indicesData, true, true, true, true, errorBundle));
		} else {
			return (calculateIndex(header, indicesData, true, true, true, false, errorBundle));
		}
	}

	/**
	 * Calcular Indices de Disponibilidad
	 * Si todo es correcto, se genera un objeto de tipo CenOpeIndicesResultDOMImpl con los datos de las agrupaciones obtenidas.
	 * @param header Cabecera en la que se indica el usuario y el sistema desde el que se realiza la petición
	 * @param indicesData Datos de entrada necesarios para ejecutar el cálculo de indices de disponibilidad
	 * @param errorBundle Recurso con los mensajes tipificados para ser mostrados en función de los resultados del proceso
	 * @return Objeto con los valores numéricos finales obtenidos para cada una de las agrupaciones
	 * @exception InvalidResult Result inválido
	 * @exception InvalidRequest Request inválido
	 * @exception SQLException Excepción en la base de datos.
	 * @exception GcgcCorruptedRegisterException Fila modificada.
	 * @exception GcqsQuerySystemException Excepción en la base de datos.
	 * @exception MissingMandatoryFieldException No se dispone dato necesario.
	 * @exception InvalidValueFormatException Valor del xml incorrecto.
	 */
	public CenOpeIndicesResultDOMImpl calculateIndex(CenOpeRqHeaderData header, CenOpeIndicesData indicesData,boolean calcularDEGE,boolean calcularINGE,boolean calcularINDISP,boolean calcularIntTecNoGest,ResourceBundle errorBundle) throws InvalidResult,InvalidRequest,SQLException,GcgcCorruptedRegisterException,GcqsQuerySystemException,MissingMandatoryFieldException,InvalidValueFormatException,GcgcCorruptedRegisterException,BusinessRuleException{


		boolean lTodos = true; // Total

		ICenOpeIndicesResult.ListaAgrupaciones result = new ICenOpeIndicesResult.ListaAgrupaciones();

 		CenOpeIndicesHelper indicesHelper = new CenOpeIndicesHelper();
		Vector gruposReferenciados = null;
		Vector gruposCalculados = null;

		// nodoRef:
		String nodoRef = indicesData.NodoReferencia;

		// Rango de fechas de la petición
		String fecIni = indicesData.getFecHorIni();
		String fecFin = indicesData.getFecHorFin();
		// Request dates carry only the day. The time is appended because Timestamp.valueOf needs
		// the yyyy-mm-dd hh:mm:ss form and throws IllegalArgumentException otherwise.
		String fecIniAux = fecIni.concat(" 00:00:00");
		String fecFinAux = fecFin.concat(" 00:00:00");
		Timestamp fInicio = Timestamp.valueOf(fecIniAux);
		Timestamp fFin = Timestamp.valueOf(fecFinAux);
		Vector vec = new Vector(2);

		long tipoAgrupacion = indicesData.getModoAgrupacion();

		// tipoAgrupacion selects the period size: 1 whole range, 2 day, 3 week, 4 month, 5
		// quarter, 6 half-year, 7 year.
		vec = generaTramos(fInicio, fFin, tipoAgrupacion);
		Vector  vfIni = new Vector();
		Vector  vfFin = new Vector();
		vfIni = (Vector)vec.elementAt(0);
		vfFin = (Vector)vec.elementAt(1);
		// Bucle para los distintos tramos que resultan de la agrupacion
		for (int i=0;i<vfIni.size();i++) {
		    Timestamp fTsInicio = (Timestamp)vfIni.elementAt(i);
			Timestamp fTsFin = (Timestamp)vfFin.elementAt(i);
			// Only the date part is kept. The 23:59:59 ends of quarter and half-year periods
			// therefore reach the helper as plain days.
			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
			String fInicioIndices = formatter.format(fTsInicio);
			String fFinIndices = formatter.format(fTsFin);
			// Se actualizan los valores de Fechas fIni y fFin en el objeto indicesData para hallar los indicadores
			// para el rango de fechas desde fIni a fFin
			indicesData.setFecHorIni(fInicioIndices);
			indicesData.setFecHorFin(fFinIndices);

			Log.getInstance().trace("Calculate Index between " + fInicioIndices + " AND " + fFinIndices);
			indicesHelper.calculateIndex(header,indicesData, errorBundle,calcularDEGE,calcularINGE,calcularINDISP,calcularIntTecNoGest);
		}

		// The periods are computed first. Each grouping below then gets values per period through
		// vfIni and vfFin.
		for (int i=0;i<indicesData.numGrupos();i++){

			// Con la opción 0 se tratan todos los grupos; con la opción 1 solo los que no son grupo físico
			if (indicesData.getOpcion() == 0 || (indicesData.getOpcion() == 1 && (!indicesData.getGrupo(i).getTipoNodo().equals("GRU")))){

				// Agrupaciones derivadas del checkBox (Selección varios Despachos / Grupos Físicos)
				if (indicesData.getGrupo(i).getIndTodoNodo()==1){
					// Recorrido por cada Grupo Físico para que todos los elementos que cuelguen estén seleccionados (aunque sean varios)
					gruposReferenciados = new Vector();
					Vector todosGruposDependientes = devuelveGrupos(indicesData.getGrupo(i),indicesData,gruposReferenciados,i,true);
					String nomFuncional = indicesData.getGrupo(i).getNomFuncional().concat(" - (Total)"); // Nombre funcional para total, parcial, etc.
					String codFuncional = indicesData.getGrupo(i).getCodFuncional();

					CenOpeIndicesData indicesTodosLosGrupos = new CenOpeIndicesData(indicesData, todosGruposDependientes, nodoRef);
					// lTodos is always true here. The Total/Parcial distinction only affects which
					// groups devuelveGrupos returns.
					gruposCalculados = indicesHelper.calculaValores(indicesTodosLosGrupos,vfIni, vfFin,nomFuncional,codFuncional,lTodos);

					// Todas las Agrupaciones que tienen que ver con el total, parcial... se cuelgan en la misma Agrupacion
					for (int k=0;k<gruposCalculados.size();k++){
						result.addAgrupacion((ICenOpeIndicesResult.ListaAgrupaciones.Agrupacion)gruposCalculados.elementAt(k));
					}
   				}

				// Agrupaciones independientes del checkBox (Selección varios Despachos / Grupos Físicos)
				if (indicesData.getGrupo(i).getIndSelecNodo()==1){
					// Solo los grupos seleccionados que cuelguen del elemento
					gruposReferenciados = new Vector();
					Vector selecGruposDependientes = devuelveGrupos(indicesData.getGrupo(i),indicesData,gruposReferenciados,i,false);
					String nomFuncional = indicesData.getGrupo(i).getNomFuncional().concat(" - (Parcial)"); // Nombre funcional para total, parcial, etc.
					String codFuncional = indicesData.getGrupo(i).getCodFuncional();

					CenOpeIndicesData indicesLosSelecGrupos = new CenOpeIndicesData(indicesData, selecGruposDependientes, nodoRef);
					gruposCalculados = indicesHelper.calculaValores(indicesLosSelecGrupos,vfIni, vfFin,nomFuncional,codFuncional,lTodos);

					// Todas las Agrupaciones que tienen que ver con el total, parcial... se cuelgan en la misma Agrupacion
					for (int k=0;k<gruposCalculados.size();k++){
						result.addAgrupacion((ICenOpeIndicesResult.ListaAgrupaciones.Agrupacion)gruposCalculados.elementAt(k));
					}
   				}

				// Agrupacion de caracteristica valor=Grupo (Por cada Despacho / Grupo Físico que aparezca debe
				// hallarse su valor de disponibilidad)
				if (indicesData.getGrupo(i).getIndGrupo()==1){

					gruposReferenciados = new Vector();
					String nomFuncional = indicesData.getGrupo(i).getNomFuncional(); // Nombre funcional para total, parcial, etc.
					String codFuncional = indicesData.getGrupo(i).getCodFuncional();

					Vector gruposIndependientes = devuelveGrupos(indicesData.getGrupo(i),indicesData,gruposReferenciados,i,false);
					CenOpeIndicesData indicesGrupoIndependiente = new CenOpeIndicesData(indicesData, gruposIndependientes, nodoRef);
					gruposCalculados = indicesHelper.calculaValores(indicesGrupoIndependiente, vfIni, vfFin,nomFuncional,codFuncional,lTodos);

					// Todas las Agrupaciones que tienen que ver con el total, parcial... se cuelgan en la misma Agrupacion
					for (int k=0;k<gruposCalculados.size();k++){
						result.addAgrupacion((ICenOpeIndicesResult.ListaAgrupaciones.Agrupacion)gruposCalculados.elementAt(k));
					}

				}

   			}

		}

		// Presentación de resultados
		CenOpeIndicesResultDOMImpl result_out = new CenOpeIndicesResultDOMImpl();
		result_out.setListaAgrupaciones(result);

		return result_out;
	  }

	// ->  Hallar todos los grupos físicos dependientes del grupo base, buscando desde la posición "i"
	// Un elemento depende del grupo base si su código funcional padre coincide con el código funcional del grupo base
	// o, con la opción 1, si su valor de característica coincide con el nombre funcional del grupo base
	// lTodos= indica si se buscan los grupos dependientes para el Total (true) o para el Parcial (false)
	private Vector devuelveGrupos(CenOpeIndicesData.Grupo GrupoBase,CenOpeIndicesData indices,Vector gruposReferenciados,int i,boolean lTodos)  {
		// The scan starts at the base's own index. Dependents listed before the base are never
		// found, so the input order must put children after their parent.
		for (int lCont=i;lCont<indices.numGrupos();lCont++) {
			// Para todos aquellos grupos que cuelguen del marcado (marcados o no)
			if (GrupoBase.getCodFuncional().equals(indices.getGrupo(lCont).getCodFuncPadre()) || (indices.getOpcion() == 1 && GrupoBase.getNomFuncional().equals(indices.getGrupo(lCont).getValorCaracteristica()))){
				if (indices.getGrupo(lCont).getTipoNodo().equals("GRU")){ // Si es grupo físico
		    		// For the Total (lTodos true) every dependent physical group is taken. For the
		    		// Parcial only those with IndGrupo 1 are taken.
		    		if (indices.getGrupo(lCont).getIndGrupo()==1 || lTodos) {
		    			gruposReferenciados.addElement(indices.getGrupo(lCont)); // añadimos el grupo al vector de grupos
		    		}
				} else { // Unidad física u otra agrupación
					// Non-physical children are expanded recursively from their own position.
					// Their physical groups end up in the same vector.
					devuelveGrupos(indices.getGrupo(lCont),indices,gruposReferenciados,lCont,lTodos);
				}
			} else {
		    	// Si el grupo base es un grupo físico se añade él mismo
				if (GrupoBase.getTipoNodo().equals("GRU")){ // Si es grupo físico
		    		gruposReferenciados.addElement(GrupoBase); // añadimos el grupo al vector de grupos
					return gruposReferenciados;
				}
			}
		}

		return gruposReferenciados;
	}

    // Método que devuelve todos los tramos a partir de un rango de fechas y un modo de agrupación
	public Vector generaTramos(Timestamp fecInicio, Timestamp fecFin, long agrupacion){
 		Timestamp fecCalendar = null;
    	Vector vInicios = new Vector(1);
    	Vector vFines = new Vector(1);
    	Vector vecFechas = new Vector(2);
		// Any value outside int range makes parseInt throw NumberFormatException. Values other
		// than 1 to 7 fall through the switch and return two empty lists, so no period is
		// calculated.
		int nAgrupacion = Integer.parseInt(java.lang.String.valueOf(agrupacion));
    	boolean continuar=true;
 		// getInstance is static, so each call returns a new Calendar in the default time zone and
 		// locale. The GregorianCalendar instance itself is never used.
 		GregorianCalendar temporal = new GregorianCalendar();
 		Calendar calendario = temporal.getInstance();
 		Calendar calendario_aux = temporal.getInstance();




    	// Bucle para los distintos tramos que resultan de la agrupacion
	   	switch (nAgrupacion) {
			case 1: // Rango completo
  				vInicios.add(fecInicio);
      			vFines.add(fecFin);
      		break;
			case 2: // Día
	    	   	Timestamp fecIniAux = fecInicio;
	    	   	Timestamp fecFinAux;
				Calendar calendarioAux;
	    		while (CenBdiDateFunctionsHelper.getDifDays(fecIniAux, fecFin)>=0){
					fecFinAux = new Timestamp(fecIniAux.getTime());
					vInicios.add(fecIniAux);
					vFines.add(fecFinAux);
					calendarioAux = temporal.getInstance();
					calendarioAux.setTime(fecIniAux);
					calendarioAux.add(calendarioAux.DATE, 1);
					fecIniAux = new Timestamp(calendarioAux.getTime().getTime());
				}
				vecFechas.add(vInicios);
				vecFechas.add(vFines);
      		break;
			case 3:  // Semana
		   		calendario.setTime(fecInicio);
		   		fecIniAux = fecInicio;
				Timestamp fecInicioAux = fecInicio;
		   		do {
		   			// Cada domingo cierra un tramo semanal
					if (calendario.get(Calendar.DAY_OF_WEEK) == 1){
		   				vInicios.add(fecInicioAux);
						vFines.add(new Timestamp(calendario.getTime().getTime()));
						calendario.add(calendario.DATE, 1);
						fecInicioAux = new Timestamp(calendario.getTime().getTime());
					} else {
						calendario.add(calendario.DATE, 1);
					}
					fecCalendar = new Timestamp(calendario.getTime().getTime());
				} while (CenBdiDateFunctionsHelper.getDifDays(fecCalendar,fecFin)>=0);
				// This adds the trailing partial week. When fecFin is a Sunday, fecInicioAux is
				// already past it and nothing is added.
				if (fecInicioAux.before(fecFin) || fecInicioAux.equals(fecFin)){
					vInicios.add(fecInicioAux);
					vFines.add(fecFin);
				}
			break;
			case 4: // Mes
				calendario.setTime(fecInicio);
				calendario_aux.setTime(fecInicio);
		   		fecIniAux = fecInicio;
		   		do {
					// A month change means calendario is on the first day of a new month. Stepping
					// back one day gives the end of the previous period, and stepping forward
					// restores the new start. The day is not advanced in this pass, so the next
					// pass continues from it.
					if (calendario.get(calendario.MONTH)!=calendario_aux.get(calendario.MONTH)){
						vInicios.add(fecIniAux);
						calendario.add(calendario.DATE,-1);
						vFines.add(new Timestamp(calendario.getTime().getTime()));
						calendario.add(calendario.DATE,1);
						calendario_aux.setTime(calendario.getTime());
						fecIniAux = new Timestamp(calendario.getTime().getTime());
					}else{
						calendario.add(calendario.DATE,1);
		   			}
					fecCalendar = new Timestamp(calendario.getTime().getTime());
				} while (CenBdiDateFunctionsHelper.getDifDays(fecCalendar,fecFin)>=0);
				// This adds the final partial month, from the last month start to fecFin.
				if (fecIniAux.before(fecFin) || fecIniAux.equals(fecFin)){
					vInicios.add(fecIniAux);
					vFines.add(fecFin);
				}
			break;
			case 5: //Trimestre
				calendario.setTime(fecInicio);
				calendario_aux.setTime(fecFin);
		   		fecIniAux = fecInicio;
		   		int anioInicio = calendario.get(calendario.YEAR);
	 			int anioFin = calendario_aux.get(calendario.YEAR);
	 			int dif_anios = anioFin - anioInicio;
	 			int trimestreInicio = 0;
	 			// This runs once per calendar year from the start year to the end year. Only the
	 			// first year is trimmed at fecInicio; later years begin at the first quarter
	 			// (trimestreInicio 0).
	 			for (int i=0;i<=dif_anios;i++){
	 				String aniInicio = String.valueOf(anioInicio);
				   	// Boundaries are rebuilt for each year. The ends are at 23:59:59, so a fecFin
				   	// at midnight on the last day of a quarter still counts as inside it.
				   	Timestamp iniFirstTrimes = Timestamp.valueOf(aniInicio + _INICIO_PRIMER_TRIMESTRE);
				   	Timestamp finFirstTrimes = Timestamp.valueOf(aniInicio + _FIN_PRIMER_TRIMESTRE);
				   	Timestamp iniSecondTrimes = Timestamp.valueOf(aniInicio + _INICIO_SEGUNDO_TRIMESTRE);
				   	Timestamp finSecondTrimes = Timestamp.valueOf(aniInicio + _FIN_SEGUNDO_TRIMESTRE);
				   	Timestamp iniThirdTrimes = Timestamp.valueOf(aniInicio + _INICIO_TERCER_TRIMESTRE);
				   	Timestamp finThirdTrimes = Timestamp.valueOf(aniInicio + _FIN_TERCER_TRIMESTRE);
				   	Timestamp iniFourthTrimes = Timestamp.valueOf(aniInicio + _INICIO_CUARTO_TRIMESTRE);
				   	Timestamp finFourthTrimes = Timestamp.valueOf(aniInicio + _FIN_CUARTO_TRIMESTRE);

	 				// fecInicio is always at 00:00:00, so it falls in exactly one of the four
	 				// quarters.
	 				if (i==0){
	 					// Comparar fecInicio con los intervalos de los trimestres
	 					if ((fecInicio.after(iniFirstTrimes) || fecInicio.equals(iniFirstTrimes)) && (fecInicio.before(finFirstTrimes) || fecInicio.equals(finFirstTrimes))){
	 						trimestreInicio = 1;
	 					} else {
	 						if ((fecInicio.after(iniSecondTrimes) || fecInicio.equals(iniSecondTrimes)) && (fecInicio.before(finSecondTrimes) || fecInicio.equals(finSecondTrimes))){
		 						trimestreInicio = 2;
		 					} else {
		 						if ((fecInicio.after(iniThirdTrimes) || fecInicio.equals(iniThirdTrimes)) && (fecInicio.before(finThirdTrimes) || fecInicio.equals(finThirdTrimes))){
			 						trimestreInicio = 3;
			 					} else {
									if ((fecInicio.after(iniFourthTrimes) || fecInicio.equals(iniFourthTrimes)) && (fecInicio.before(finFourthTrimes) || fecInicio.equals(finFourthTrimes))){
										trimestreInicio = 4;
			 						}
			 					}
		 					}
	 					}
	 				} else {
	 					trimestreInicio=0;
	 				}
					// continuar false means fecFin fell in this quarter and the period was cut at
					// fecFin, so no later quarter is emitted. For the same year, a start in
					// February and an end in August give February–March, April–June and
					// July–fecFin.
					if (trimestreInicio==0){
	 					vInicios.add(iniFirstTrimes);
	 					continuar = true;
						if (fecFin.before(finFirstTrimes) || fecFin.equals(finFirstTrimes)){
							finFirstTrimes = fecFin;
							continuar = false;
						}
	 					vFines.add(finFirstTrimes);
					}
					if (trimestreInicio==1){
						iniFirstTrimes = fecInicio;
	 					vInicios.add(iniFirstTrimes);
	 					continuar = true;
						if (fecFin.before(finFirstTrimes) || fecFin.equals(finFirstTrimes)){
							finFirstTrimes = fecFin;
							continuar = false;
						}
	 					vFines.add(finFirstTrimes);
					}
					// On the first year, a start in the second or later quarter skips the earlier
					// blocks. continuar then still holds its initial true value.
					if (continuar){
						if (trimestreInicio==2){
							iniSecondTrimes = fecInicio;
						}
						// The <= test also covers starts in earlier quarters, so every quarter
						// after the starting one is included.
						if (trimestreInicio<=2){
		 					vInicios.add(iniSecondTrimes);
		 					continuar = true;
	 						if (fecFin.before(finSecondTrimes) || fecFin.equals(finSecondTrimes)){
								finSecondTrimes = fecFin;
								continuar = false;
	 						}
	 						vFines.add(finSecondTrimes);
	 					}
					}
					if (continuar){
	 					if (trimestreInicio==3){
							iniThirdTrimes = fecInicio;
	 					}
	 					if (trimestreInicio<=3){
		 					vInicios.add(iniThirdTrimes);
		 					continuar = true;
		 					if (fecFin.before(finThirdTrimes) || fecFin.equals(finThirdTrimes)){
								finThirdTrimes = fecFin;
								continuar = false;
		 					}
	 						vFines.add(finThirdTrimes);
	 					}
					}
 					if (continuar){
						if (trimestreInicio==4){
							iniFourthTrimes = fecInicio;
	 					}
	 					if (trimestreInicio<=4){
		 					vInicios.add(iniFourthTrimes);
		 					continuar = true;
		 					if (fecFin.before(finFourthTrimes) || fecFin.equals(finFourthTrimes)){
								finFourthTrimes = fecFin;
								continuar = false;
		 					}
	 						vFines.add(finFourthTrimes);
	 					}
					}
		 			anioInicio++;
	 			}
			break;
			case 6: //Semestre
	 			calendario.setTime(fecInicio);
	 			calendario_aux.setTime(fecFin);
	 			fecIniAux = fecInicio;
	 			int anioIni = calendario.get(calendario.YEAR);
	 			int anioFi = calendario_aux.get(calendario.YEAR);
	 			int dif_aniosSem = anioFi - anioIni;
	 			int semestreInicio = 0;
	 			// This mirrors the quarterly logic with two half-years per year. Only the first
	 			// year is trimmed at fecInicio, and the half-year containing fecFin is cut at
	 			// fecFin.
	 			for (int i=0;i<=dif_aniosSem;i++){
	 				String aniInicio = String.valueOf(anioIni);
				   	Timestamp iniFirstSemes = Timestamp.valueOf(aniInicio + _INICIO_PRIMER_SEMESTRE);
				   	Timestamp finFirstSemes = Timestamp.valueOf(aniInicio + _FIN_PRIMER_SEMESTRE);
				   	Timestamp iniSecondSemes = Timestamp.valueOf(aniInicio + _INICIO_SEGUNDO_SEMESTRE);
				   	Timestamp finSecondSemes = Timestamp.valueOf(aniInicio + _FIN_SEGUNDO_SEMESTRE);

	 				if (i==0){
	 				// Comparar fecInicio con los intervalos de los semestres
	 					if ((fecInicio.after(iniFirstSemes) || fecInicio.equals(iniFirstSemes)) && (fecInicio.before(finFirstSemes) || fecInicio.equals(finFirstSemes))){ // Comprobando las fechas de Inicio
	 						semestreInicio = 1;
	 					} else {
	 						if ((fecInicio.after(iniSecondSemes) || fecInicio.equals(iniSecondSemes)) && (fecInicio.before(finSecondSemes) || fecInicio.equals(finSecondSemes))){
	 							semestreInicio = 2;
	 						}
	 					}
	 				} else {
	 					semestreInicio=0;
	 				}
					if (semestreInicio==0){
						vInicios.add(iniFirstSemes);
						continuar = true;
						if (fecFin.before(finFirstSemes) || fecFin.equals(finFirstSemes)){
							finFirstSemes = fecFin;
							continuar = false;
						}
						vFines.add(finFirstSemes);
					}
					if (semestreInicio==1){
						iniFirstSemes = fecInicio;
						vInicios.add(iniFirstSemes);
						continuar = true;
						if (fecFin.before(finFirstSemes) || fecFin.equals(finFirstSemes)){
							finFirstSemes = fecFin;
							continuar = false;
						}
						vFines.add(finFirstSemes);
					}
					if (continuar){
						if (semestreInicio==2){
							iniSecondSemes = fecInicio;
						}
						if (semestreInicio<=2){
							vInicios.add(iniSecondSemes);
							continuar = true;
							if (fecFin.before(finSecondSemes) || fecFin.equals(finSecondSemes)){
								finSecondSemes = fecFin;
								continuar = false;
							}
							vFines.add(finSecondSemes);
						}
					}
					anioIni++;
	 			}
			break;
			case 7: // Año
				calendario.setTime(fecInicio);
				calendario_aux.setTime(fecInicio);
		   		fecIniAux = fecInicio;
		   		do {
					// This is the same boundary logic as the monthly case, triggered by a change
					// of year. Each full year ends on the last day before the year changes.
					if (calendario.get(calendario.YEAR)!=calendario_aux.get(calendario.YEAR)){
						vInicios.add(fecIniAux);
						calendario.add(calendario.DATE,-1);
						vFines.add(new Timestamp(calendario.getTime().getTime()));
						calendario.add(calendario.DATE,1);
						calendario_aux.setTime(calendario.getTime());
						fecIniAux = new Timestamp(calendario.getTime().getTime());
					} else {
						calendario.add(calendario.DATE,1);
		   			}
					fecCalendar = new Timestamp(calendario.getTime().getTime());
				} while (CenBdiDateFunctionsHelper.getDifDays(fecCalendar,fecFin)>=0);
				if (fecIniAux.before(fecFin) || fecIniAux.equals(fecFin)){
					vInicios.add(fecIniAux);
					vFines.add(fecFin);
				}
			break;
	   	} // Cierre Case

    	vecFechas.add(vInicios);
    	vecFechas.add(vFines);

    	return vecFechas;

    }

}
