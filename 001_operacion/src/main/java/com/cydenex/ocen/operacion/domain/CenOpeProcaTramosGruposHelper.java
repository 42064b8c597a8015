package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the timeline of segments (tramos) for one group over a query period. A base segment from
 * the technical characteristics is laid down first. Scheduled operation (PROCA) and
 * connection/disconnection (INGEDEGE) segments are then cut into it, and adjacent equal segments
 * are merged.
 */
public class CenOpeProcaTramosGruposHelper {
	//Query-System para obtener los ingresos/desconexiones que pueda tener un grupo
	private static final String _STR_METHOD_INGE_DEGE = "CENOPE_MET_PROCA_INGE_DEGE_GRUPOS";
	private static final int _NUM_COLS_QS_INGE_DEGE = 3;
	private static final int _NUM_ARGS_INGE_DEGE=3;
	private static final int _NUM_QRYS_INGE_DEGE=1;

	//Query-System para obtener los datos de operaci¶n programada (PROCA) que pueda tener un grupo
	private static final String _STR_METHOD_TRAMOS_GRUPOS = "CENOPE_MET_PROCA_TRAMOS_GRUPOS";
	private static final int _NUM_COLS_QS_TRAMOS_GRUPOS = 11;
	private static final int _NUM_ARGS_TRAMOS_GRUPOS=3;
	private static final int _NUM_QRYS_TRAMOS_GRUPOS=1;


	//Query-System para obtener los grupos relacionados pertenecientes a la misma planta
	private static final String _STR_METHOD_LIST_NODES = "CENOPE_MET_BDI_LIST_NODES_CARAC_TIPO";
	private static final int _NUM_QRYS_LIST_NODES=1; 
	private static final int _NUM_ARGS_LIST_NODES=2;

	//Query-System para obtener datos t‚cnicos del grupo asociado
	private static final String _STR_METHOD_VALOR_CARAC = "CENOPE_MET_PROCA_GRUPO_CARAC_TEC";
	private static final int _NUM_QRYS_VALOR_CARAC=1;
	private static final int _NUM_ARGS_VALOR_CARAC=12;

	// origenPot indica el origen de los datos de potencia disponible del grupo
	private static final String _PROCA = "PROCA";
	/**
	 * Values of origenPot. copyTramoValues chooses its rules by the origin of both the destination
	 * and the source segment.
	 */
	private static final String _INGEDEGE = "INGEDEGE";
	private static final String _CARACTEC = "CARACTEC";
	private static final String _MODIFIED = "MODIFIED";

	//Disponibilidad del grupo
	private static final int _DISPONIBLE = 1;
	/**
	 * Values of disponibilidad. copyTramoValues sets them from whether the resulting available
	 * power is above zero.
	 */
	private static final int _INDISPONIBLE = 0;

	/**
	 * Returns at least one segment, the base one, spanning tsFecIni to tsFecFin. Throws code -100
	 * if any checked technical characteristic is null. errorBundle must be a CenOpeResourceBundle,
	 * or the cast fails.
	 */
	public static ArrayList getTramosGrupos(Request request, Connection conn, ResourceBundle errorBundle, Long idSecuencialElementos, Timestamp tsFecIni, Timestamp tsFecFin)
	throws SQLException, InvalidRequest, CenBusinessRuleException, GcgcCorruptedRegisterException,GcqsQuerySystemException{
		
		ArrayList valuesTramosGrupos = null;
		ArrayList valuesInGeDeGe = null;
		String sError = "";
		
		Object[] caracGrupo=obtainValuesQSCaracTec(request, conn, idSecuencialElementos);
		CenOpeProcaTramosData tramoCaracTec = new CenOpeProcaTramosData();
		sError = (caracGrupo==null) ? idSecuencialElementos.toString() : compruebaCaracTec(caracGrupo);
		if(!sError.equals("")){
			Log.getInstance().trace("ID_SECUENCIAL_ELEMENTOS DEL GRUPO: " + idSecuencialElementos.toString());
			String KEY = "TechCaractNotDefinedGroup";
			String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(KEY) + ": " + sError;
			Log.getInstance().trace(MESSAGE);
			throw new CenBusinessRuleException(-100,MESSAGE,MESSAGE);
		}
		else{
			tramoCaracTec.setValuesCaracTec(idSecuencialElementos,caracGrupo);
			tramoCaracTec.setFecIniTramo(tsFecIni);
			tramoCaracTec.setFecFinTramo(tsFecFin);
		
			ArrayList valoresMezclados = new ArrayList();
			// The base segment must be first and cover the whole period. insertTramo only splits
			// existing segments, so every later segment lands inside this one.
			valoresMezclados.add(tramoCaracTec);
		
			// PROCA segments are applied before INGEDEGE ones. Swapping the order changes the
			// result, because copyTramoValues treats a destination whose origin is already
			// MODIFIED differently.
			Object[][] valuesQS = obtainValuesQSTramosGrupos(request, conn, idSecuencialElementos, tsFecIni,tsFecFin);
			if (valuesQS!=null) {
				valuesTramosGrupos = processValuesQSTramosGrupos(valuesQS,tsFecIni,tsFecFin);
				for(int iProca=0;iProca<valuesTramosGrupos.size();iProca++){
					insertTramo(valoresMezclados,(CenOpeProcaTramosData)valuesTramosGrupos.get(iProca),tsFecIni,tsFecFin);
				}
			}

			Object[][] valuesInGeDeGeQS = obtainValuesQSInGeDeGe(request, conn, idSecuencialElementos, tsFecIni, tsFecFin);
			if (valuesInGeDeGeQS!=null){	
				valuesInGeDeGe = processValuesQSInGeDeGe(valuesInGeDeGeQS,tsFecIni,tsFecFin);
				for(int i=0;i<valuesInGeDeGe.size();i++){
					insertTramo(valoresMezclados,(CenOpeProcaTramosData)valuesInGeDeGe.get(i),tsFecIni,tsFecFin);
				}
			}	
		
			// joinTramos reads element 0 unconditionally, so it is only called when there is
			// something to merge.
			if(valoresMezclados.size()>1){
				valoresMezclados = joinTramos(valoresMezclados);
			}
	
			return valoresMezclados;
		}
	}
	
	/**
	 * Assumes the list is chronological and not empty. A segment with the same values as the last
	 * kept one extends that segment's end instead of being added.
	 */
	public static ArrayList joinTramos(ArrayList arTramos){
		ArrayList listUnidos = new ArrayList();
		listUnidos.add((CenOpeProcaTramosData)arTramos.get(0));
		
		for(int iTramos=1;iTramos<arTramos.size();iTramos++){
			CenOpeProcaTramosData tramoData = (CenOpeProcaTramosData) arTramos.get(iTramos);
			CenOpeProcaTramosData ultUnido = (CenOpeProcaTramosData) listUnidos.get(listUnidos.size()-1);
			if(ultUnido.isSamesValuesGroup(tramoData)){
				ultUnido.setFecFinTramo(tramoData.getFecFinTramo());
			}
			else{
				// A segment with different values that lasts exactly 1000 ms is dropped, e.g.
				// 10:00:00 to 10:00:01. The previous kept segment keeps its own end, so that
				// second is not covered by any output segment.
				if(tramoData.getFecFinTramo().getTime()-tramoData.getFecIniTramo().getTime()!=1000){
					listUnidos.add(tramoData);
				}
			}
		}
		return listUnidos;
	}

	/**
	 * Returns an empty string when every checked column is present. Otherwise it returns the type
	 * codes of the null columns joined with ", ". Only indices 1 to 7 are reported; a null at
	 * index 0 or above 7 adds nothing.
	 */
	public static String compruebaCaracTec(Object[] objCaracTec)throws CenBusinessRuleException{
		String lsRet="";
	
		for(int i=0;i<objCaracTec.length;i++){
			if(objCaracTec[i]==null){
				if(!lsRet.equals("")){
					lsRet=lsRet+", ";
				}
				switch(i){
					case 1: lsRet=lsRet+CenOpeShared.getTipoRestoPotMaxima(); break;
					case 2: lsRet=lsRet+CenOpeShared.getTipoRestoPotMaxima(); break;
					case 3: lsRet=lsRet+CenOpeShared.getTipoRestoSemibanda(); break;
					case 4: lsRet=lsRet+CenOpeShared.getTipoRestoGradUp(); break;
					case 5: lsRet=lsRet+CenOpeShared.getTipoRestoGradDown(); break;
					case 6: lsRet=lsRet+CenOpeShared.getTipoRestoTArranque(); break;
					case 7: lsRet=lsRet+CenOpeShared.getTipoRestoTParada(); break;
				}
			}
		}		
		return lsRet;
	}

	public static Object[] obtainValuesQSCaracTec(Request request, Connection conn, Long loIdSeqElements)
		throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest{
		
		Object[][] objArg = null;
		String strValue = null;
		Object[] objRow = null;
		
		List listData=null;
		List listValues=null;
		final String s_date=null;

		// Twelve arguments, in the order the query expects them. Slot 2 is the constant 1 and slot
		// 11 is the element id.
		objArg = new Object[_NUM_QRYS_VALOR_CARAC][_NUM_ARGS_VALOR_CARAC];
		objArg[0][0] = new Long(CenOpeShared.getRestTypeUP());
		objArg[0][1] = new Long(CenOpeShared.getTipoRestoPotMaxima());
		objArg[0][2] = new Long(1L);
		objArg[0][3] = new Long(CenOpeShared.getTipoRestoPotMinima());
		objArg[0][4] = new Long(CenOpeShared.getTipoRestoSemibanda());
		objArg[0][5] = new Long(CenOpeShared.getTipoRestoGradUp());
		objArg[0][6] = new Long(CenOpeShared.getTipoRestoGradDown());
		objArg[0][7] = new Long(CenOpeShared.getTipoRestoTArranque());
		objArg[0][8] = new Long(CenOpeShared.getTipoRestoTParada());
		objArg[0][9] = new Long(CenOpeShared.getTipoRestoOrden());
		objArg[0][10] = new Long(CenOpeShared.getTipoRestoTipoGrupo());
		objArg[0][11] = loIdSeqElements;
		
		listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_VALOR_CARAC,request,conn);

		if((listData != null)&&(!listData.isEmpty())){
			// Only the first result set and its first row are used. null is returned when there is
			// no row.
			listValues=(List) ((Vector) listData).elementAt(0);
		
			if ((listValues!=null) && !listValues.isEmpty()){
				objRow = (Object[]) ((Vector) listValues).elementAt(0);
			}
		}
		return objRow;
	}

	public static Object[][] obtainValuesQSTramosGrupos(Request request, Connection conn, Long loIdSeqElements, Timestamp tsFecIni, Timestamp tsFecFin)
	throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest{
		// Method to obtain the operation data (schedule) of an element
		Object[][] objArg = null;
		Object[][] objValues = null;
		Object[] objRow = null;

		List listData=null;
		List listValues=null;
		final String s_date=null;
		
		objArg = new Object[_NUM_QRYS_TRAMOS_GRUPOS][_NUM_ARGS_TRAMOS_GRUPOS];
		objArg[0][0] = loIdSeqElements;
		objArg[0][1] = tsFecIni;
		objArg[0][2] = tsFecFin;
		
		listData = CenOpeQueryHelper.callQuerySystem(objArg, _STR_METHOD_TRAMOS_GRUPOS,request,conn);

		if((listData != null)&&(!listData.isEmpty())){
			listValues=(List) ((Vector) listData).elementAt(0);	
		
			if ((listValues!=null)&&!(listValues.isEmpty())){
				int INT_ROWS = listValues.size();
				objValues = new Object[INT_ROWS][_NUM_COLS_QS_TRAMOS_GRUPOS];
				// Each row is stored at its own index, so the query's row order is kept despite
				// the reverse loop.
				for ( int i = INT_ROWS - 1; i >= 0; i--) {
					objRow = new Object[_NUM_COLS_QS_TRAMOS_GRUPOS];
					objRow = (Object[]) ((Vector) listValues).elementAt(i);
					objValues[i] = objRow;
				}
			}
		}
		return objValues;
	}

	public static ArrayList processValuesQSTramosGrupos(Object[][] valuesQS,Timestamp tsFecIni,Timestamp tsFecFin){
		ArrayList alTramos=null;
		// Returns null for an empty array. Callers only pass arrays built from at least one row.
		if (valuesQS.length>0){
			alTramos = new ArrayList();
			for (int i=0;i<valuesQS.length;i++){
				CenOpeProcaTramosData tramo = new CenOpeProcaTramosData();
				tramo.setValuesProca(valuesQS[i],tsFecIni,tsFecFin);		
				alTramos.add(tramo);
			}		
		}		
		return alTramos;
	}

	public static Object[][] obtainValuesQSInGeDeGe(Request request, Connection conn, Long loIdSeqElements, Timestamp tsFecIni, Timestamp tsFecFin)
	throws SQLException, CenBusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException, InvalidRequest{
		// Method to obtain the connection/disconnection data of an element
		Object[][] objArg = null;
		Object[][] objValues = null;
		Object[] objRow = null;
		
		List listData=null;
		List listValues=null;
		final String s_date=null;

		objArg = new Object[_NUM_QRYS_INGE_DEGE][_NUM_ARGS_INGE_DEGE];
		objArg[0][0] = loIdSeqElements;
		objArg[0][1] = tsFecIni;
		objArg[0][2] = tsFecFin;
		
		listData = CenOpeQueryHelper.callQuerySystem(objArg,_STR_METHOD_INGE_DEGE,request,conn);

		if((listData != null)&&(!listData.isEmpty())){
			listValues=(List) ((Vector) listData).elementAt(0);
			
			if ((listValues!=null)&&!(listValues.isEmpty())){
				int INT_ROWS = listValues.size();
				objValues = new Object[INT_ROWS][_NUM_COLS_QS_INGE_DEGE];
				for ( int i = INT_ROWS - 1; i >= 0; i--) {
					objRow = new Object[_NUM_COLS_QS_INGE_DEGE];
					objRow = (Object[]) ((Vector) listValues).elementAt(i);
					objValues[i] = objRow;
				}
			}
		}
		return objValues;
	}

	public static ArrayList processValuesQSInGeDeGe(Object[][] valuesQS,Timestamp tsFecIni,Timestamp tsFecFin) {
		ArrayList alTramos=null;
		
		if (valuesQS.length>0){
			alTramos = new ArrayList();
			for (int i=0;i < valuesQS.length;i++){
				CenOpeProcaTramosData tramo = new CenOpeProcaTramosData();
				tramo.setValuesInGeDeGe(valuesQS[i],tsFecIni,tsFecFin);
				alTramos.add(tramo);
			}		
		}		
		return alTramos;
	}
	
	public static void insertTramo(ArrayList arTramos,CenOpeProcaTramosData tramo,Timestamp tsFecIni,Timestamp tsFecFin){
		//Con esta clase creamos un array con las diferentes posibilidades del grupo ordenadas cronol¢gicamente
		//ArrayList<CenOpeProcaTramosData> arTramos es el array que contiene todos los tramos PROCA del grupo
		//por orden cronologico
		//CenOpeProcaTramosData tramo es el tramo que est vamos a intentar meter en el array
		if((tramo.getFecFinTramo().getTime())>(tsFecIni.getTime())&&(tramo.getFecIniTramo().getTime())<(tsFecFin.getTime())){			
			//la condicion comprueba que el tramo corresponde al periodo de consulta que se analiza
			boolean bContinue = true;
			CenOpeProcaTramosData auxTramo = tramo.getCopia();

			// Only the first overlapping array segment that starts at or before the new one is
			// handled. Any remainder is placed by the recursive call, so the loop stops after it.
			// If the new segment starts before every array segment, nothing matches and it is not
			// inserted.
			for(int i=0;i<arTramos.size()&&bContinue;i++){
				//bContinue es una variable auxiliar para no tener que recorrer TOD0 el array
				//Una vez se ha logrado insertar el tramo, ya no se recorre mas el array

				CenOpeProcaTramosData aux_arTramo 	= (CenOpeProcaTramosData)arTramos.get(i);
				// Taken before aux_arTramo is modified. It keeps the original values and end, and
				// becomes the tail piece when the segment is split.
				CenOpeProcaTramosData aux_arTramo2 	= aux_arTramo.getCopia();
				
				//Si se cumple la condicion se comprueba el tipo de interseccion
				if(((aux_arTramo.getFecFinTramo().getTime())>(auxTramo.getFecIniTramo().getTime()))&&
				   ((aux_arTramo.getFecIniTramo().getTime())<(auxTramo.getFecFinTramo().getTime()))&&
				   //el tramo del array empieza antes o a la vez que el tramo a insertar
				   ((aux_arTramo.getFecIniTramo().getTime())<=(auxTramo.getFecIniTramo().getTime()))
				){
					//Posibilidades de interseccion
					//Es una interseccion en el incio, hay que comprobar si la interseccion es por el inicio
					//o hay dos hebras encima a priori
					if(aux_arTramo.getFecIniTramo().equals(auxTramo.getFecIniTramo())){
						// Same start, existing segment ends at or after the new one. Example:
						// existing 00-10, new 00-04 gives 00-04 with merged values plus 04-10 with
						// the original values.
						if(aux_arTramo.getFecFinTramo().getTime()>=auxTramo.getFecFinTramo().getTime()){
							//La 'posicion' que tiene una hebra del tramo A-PROCA est encima de la otra B-PROCA
							//(empiezan a la vez) h contendr  las caracteristicas del tramo B-PROCA desde el 
							//inicio de B-PROCA hasta que acaba, e i contendr la caracteristicas del tramo A-PROCA
							//desde que acaba B-PROCA hasta que acaba A-PROCA
							
							//Como voy a utilizar todos los datos de la hebra corta, no las puedo juntar
							aux_arTramo.setFecFinTramo(auxTramo.getFecFinTramo());
							copyTramoValues(aux_arTramo , auxTramo);
							// No tail piece is added when both segments end at the same time.
							if(aux_arTramo2.getFecFinTramo().getTime()>auxTramo.getFecFinTramo().getTime()){
								aux_arTramo2.setFecIniTramo(auxTramo.getFecFinTramo());
								arTramos.add(i+1,aux_arTramo2);
							}
							bContinue = false;
						}
						else{
							//La 'posicion' que tiene una hebra del tramo A-PROCA est encima de la otra B-PROCA
							//(empiezan a la vez) e contendr  las caracteristicas del tramo A-PROCA desde el
							//inicio de A-PROCA hasta que acaba, y b contendr las caracteristicas del tramo 
							//B-PROCA desde que acaba A-PROCA hasta que acaba B-PROCA
							//De esa forma volvemos a entrar con el tramo bProca, analizando de nuevo con el siguiente
							//Hebra en este caso
							
							//Como voy a utilizar todos los datos de la hebra corta, no las puedo juntar
							copyTramoValues(aux_arTramo , auxTramo);
							// Same start, new segment is longer. Example: existing 00-04, new
							// 00-10 merges 00-04, then reinserts 04-10 against the following
							// segments.
							auxTramo.setFecIniTramo(aux_arTramo2.getFecFinTramo());
							insertTramo(arTramos,auxTramo,tsFecIni,tsFecFin);
							bContinue = false;
						}
					}
					else{
						//La 'posicion' que tiene una hebra del tramo A-PROCA est encima de la otra B-PROCA
						//h contendr  las caracteristicas de A-PROCA desde su inicio hasta que empieza B-PROCA
						//e contendr  las caracteristicas de B-PROCA desde su inicio hasta que acaba
						//i contendr  las caracteristicas de A-PROCA desde que empieza B-PROCA hasta que acaba
						//En este caso devolvemos todo. Todas las caracteristicas del tramo ser n iguales a
						//las de la hebra A-PROCA desde que empieza hasta que acaba B-PROCA, para volver a
						//empezar el proceso
						
						//Al no ser identicos los tramos se crearƒa uno nuevo, mientras que la hebra A-PROCA se
						//separa en dos, en A-PROCA y en i
						aux_arTramo.setFecFinTramo(auxTramo.getFecIniTramo());
						// The new segment starts inside the existing one. Example: existing 00-10,
						// new 03-06 gives 00-03 and 03-10. The recursive call then meets 03-10
						// with an equal start and splits it into 03-06 and 06-10.
						aux_arTramo2.setFecIniTramo(auxTramo.getFecIniTramo());
						arTramos.add(i+1,aux_arTramo2);
						insertTramo(arTramos,auxTramo,tsFecIni,tsFecFin);
						bContinue = false;
					}
				}
			}
		}
	}

	public static void copyTramoValues(CenOpeProcaTramosData destino,CenOpeProcaTramosData origen) {
		// Method to set the tramo's values for each PROCA info tramo
		boolean bProcaAvailable = true;
		// A PROCA source with zero available power still affects power and availability. It does
		// not overwrite minimum power, semiband, gradients or times.
		if(origen.getOrigenPot().equals(_PROCA)&&origen.getPotDisponible().doubleValue()==0){
			bProcaAvailable = false;	
		}
		
		//Si la potencia disponible del origen es menor que la del destino se toma su motivacion
		//(salvo en los ingresos / desconexiones del grupo)
		if(!origen.getOrigenPot().equals(_INGEDEGE)&&origen.getPotDisponible()<destino.getPotDisponible())
			destino.setCodMotivacion(origen.getCodMotivacion());
		
		//Potencia Maxima siempre es la misma
		if(destino.getPotMaxima()==null){
			// The maximum power is taken from the source only while the destination has none.
			destino.setPotMaxima(origen.getPotMaxima());
		}
		
		//Si el destino viene de caracteristicas tecnicas o de PROCA
		if((destino.getOrigenPot()==_CARACTEC)||(destino.getOrigenPot()==_PROCA)){
			// For a CARACTEC or PROCA destination, an INGEDEGE source replaces the available power
			// whatever its size. The destination is marked MODIFIED, so later sources fall into
			// the branches below.
			if(origen.getOrigenPot().equals(_INGEDEGE)){
				destino.setPotDisponible(origen.getPotDisponible());
				destino.setOrigenPot(_MODIFIED);
			}
			
			//Si es una operacion de tipo PROCA con potencia disponible mayor que la maxima, se toma la del PROCA
			if((origen.getOrigenPot()==_PROCA)&&(origen.getPotDisponible()>origen.getPotMaxima())) {
				// A PROCA source replaces the available power only when that power exceeds its own
				// maximum.
				destino.setPotDisponible(origen.getPotDisponible());
				destino.setOrigenPot(_PROCA);				
			}			
		}
		//Si el origen es de caracteristicas tecnicas o un ingreso/desconexion y su potencia disponible
		//es menor, se asigna como el valor. De esta forma se asegura que si se va a indisponible se queda indisponible
		else if(origen.getOrigenPot()==_CARACTEC || origen.getOrigenPot()==_INGEDEGE) {
			// For any other destination origin, a CARACTEC or INGEDEGE source can only lower the
			// available power. Example: 300 against 0 gives 0, so an unavailable group stays
			// unavailable. Any other source origin adds its power instead, e.g. 120 + 30 = 150.
			if(destino.getPotDisponible().compareTo(origen.getPotDisponible())>0) {
				destino.setPotDisponible(origen.getPotDisponible());
				destino.setOrigenPot(origen.getOrigenPot());
			}
		}
		else if(!origen.getOrigenPot().equals(_INGEDEGE))
			destino.setPotDisponible(new Double(destino.getPotDisponible().doubleValue()+origen.getPotDisponible().doubleValue()));
		
		//Disponibilidad segun la potencia disponible resultante
		if(destino.getPotDisponible() > 0){
			// Zero or negative available power makes the segment unavailable with no available
			// groups.
			destino.setDisponibilidad(_DISPONIBLE);
			destino.setNumGruposDisponibles(1);
		}
		else{
			destino.setDisponibilidad(_INDISPONIBLE);
			destino.setNumGruposDisponibles(0);
		}

		//Impuesta
		if(destino.getPotImpuesta()==null || origen.getOrigenPot() == _PROCA){
			// Imposed power always comes from a PROCA source. From other sources it only fills a
			// missing value.
			destino.setPotImpuesta(origen.getPotImpuesta());
		}
		
		// When unavailable, the limits, gradients and times are forced to zero, replacing any
		// earlier values.
		if (destino.getDisponibilidad() == _INDISPONIBLE) {
			//Se ajustan los valores a 0
			destino.setPotMinima(new Double(0));
			destino.setSemiBanda(new Double(0));		
			destino.setGradSal(new Double(0));
			destino.setGradDis(new Double(0));
			destino.setTiempoAvv(new Long(0));
			destino.setTiempoArr(new Long(0));
		}
		else{
			//PotMinima si es null o el origen es PROCA
			if ((destino.getPotMinima()==null || origen.getOrigenPot() == _PROCA )&&bProcaAvailable) destino.setPotMinima(origen.getPotMinima());
		
			//Si la semibanda es null o el origen es PROCA, cambiamos el valor
			if ((destino.getSemiBanda()==null || origen.getOrigenPot() == _PROCA )&&bProcaAvailable) destino.setSemiBanda(origen.getSemiBanda());
		
			//Si los gradientes son null o el origen es PROCA, los cambiamos
			if ((destino.getGradSal()==null || origen.getOrigenPot() == _PROCA)&&bProcaAvailable) destino.setGradSal(origen.getGradSal());
		
			if ((destino.getGradDis()==null || origen.getOrigenPot() == _PROCA)&&bProcaAvailable) destino.setGradDis(origen.getGradDis());

			//Tiempo de avisos y de arranque
			if ((destino.getTiempoAvv()==null || origen.getOrigenPot() == _PROCA)&&bProcaAvailable) destino.setTiempoAvv(origen.getTiempoAvv());

			if ((destino.getTiempoArr()==null || origen.getOrigenPot() == _PROCA)&&bProcaAvailable) destino.setTiempoArr(origen.getTiempoArr());
		}
	}

	/**
	 * Same splitting as insertTramo, but the segment is first clipped to the period and values are
	 * applied with setTramoUpdate.
	 */
	public static void updateTramo(ArrayList arTramos,CenOpeProcaTramosData tramo,Timestamp tsFecIni,Timestamp tsFecFin){
		//Con esta clase creamos un array con las diferentes posibilidades del grupo ordenadas cronol¢gicamente
		//ArrayList<CenOpeProcaTramosData> arTramos es el array que contiene todos los tramos PROCA del grupo
		//por orden cronologico
		//CenOpeProcaTramosData tramo es el tramo que est vamos a intentar meter en el array
		
		if((tramo.getFecFinTramo().getTime())>(tsFecIni.getTime())&&(tramo.getFecIniTramo().getTime())<(tsFecFin.getTime())){			
			//la condicion comprueba que el tramo corresponde al periodo de consulta que se analiza
			boolean bContinue = true;
			CenOpeProcaTramosData auxTramo = tramo.getCopia();

			// se ajustan las fechas inicio/fin del tramo a las del periodo de consulta
			if ( auxTramo.getFecIniTramo().getTime() < tsFecIni.getTime())
			{
				// Cloned so the segment does not share the mutable Timestamp object passed in as
				// the period bound.
				auxTramo.setFecIniTramo((Timestamp)tsFecIni.clone());				
			}
			if ( auxTramo.getFecFinTramo().getTime() > tsFecFin.getTime ())
			{
				auxTramo.setFecFinTramo((Timestamp)tsFecFin.clone());
			}

			for(int i=0;i<arTramos.size()&&bContinue;i++){
				//bContinue es una variable auxiliar para no tener que recorrer TOD0 el array
				//Una vez se ha logrado insertar el tramo, ya no se recorre mas el array

				CenOpeProcaTramosData aux_arTramo 	= (CenOpeProcaTramosData)arTramos.get(i);
				CenOpeProcaTramosData aux_arTramo2 	= aux_arTramo.getCopia();

				//Si se cumple la condicion se comprueba el tipo de interseccion
				if(((aux_arTramo.getFecFinTramo().getTime())>(auxTramo.getFecIniTramo().getTime()))&&
				   ((aux_arTramo.getFecIniTramo().getTime())<(auxTramo.getFecFinTramo().getTime()))&&
				   //el tramo del array empieza antes o a la vez que el tramo a actualizar
				   ((aux_arTramo.getFecIniTramo().getTime())<=(auxTramo.getFecIniTramo().getTime()))
				){
					//Posibilidades de interseccion
					//Es una interseccion en el incio, hay que comprobar si la interseccion es por el inicio
					//o hay dos hebras encima a priori
					if(aux_arTramo.getFecIniTramo().equals(auxTramo.getFecIniTramo())){
						if(aux_arTramo.getFecFinTramo().getTime()>=auxTramo.getFecFinTramo().getTime()){
							//La 'posicion' que tiene una hebra del tramo A-PROCA est encima de la otra B-PROCA
							//(empiezan a la vez) h contendrá las caracteristicas del tramo B-PROCA desde el 
							//inicio de B-PROCA hasta que acaba, e i contendr la caracteristicas del tramo A-PROCA
							//desde que acaba B-PROCA hasta que acaba A-PROCA
							
							//Como voy a utilizar todos los datos de la hebra corta, no las puedo juntar
							aux_arTramo.setFecFinTramo(auxTramo.getFecFinTramo());
							setTramoUpdate(aux_arTramo, auxTramo);
							if(aux_arTramo2.getFecFinTramo().getTime()>auxTramo.getFecFinTramo().getTime()){
								aux_arTramo2.setFecIniTramo(auxTramo.getFecFinTramo());
								arTramos.add(i+1,aux_arTramo2);
							}
							bContinue = false;
						}
						else{
							//La 'posicion' que tiene una hebra del tramo A-PROCA est encima de la otra B-PROCA
							//(empiezan a la vez) e contendr  las caracteristicas del tramo A-PROCA desde el
							//inicio de A-PROCA hasta que acaba, y b contendr  las caracteristicas apartir del tramo
							//B-PROCA desde que acaba A-PROCA hasta que acaba B-PROCA
							//De esa forma volvemos a entrar con el tramo bProca, analizando de nuevo con el siguiente
							//Hebra en este caso
							
							//Como voy a utilizar todos los datos de la hebra corta, no las puedo juntar
							setTramoUpdate(aux_arTramo, auxTramo);
							auxTramo.setFecIniTramo(aux_arTramo2.getFecFinTramo());
							updateTramo(arTramos,auxTramo,tsFecIni,tsFecFin);
							bContinue = false;
						}
					}
					else{
						//La 'posicion' que tiene una hebra del tramo A-PROCA est encima de la otra B-PROCA
						//h contendr  las caracteristicas de A-PROCA desde su inicio hasta que empieza B-PROCA
						//e contendr  las caracteristicas de B-PROCA desde su inicio hasta que acaba
						//i contendr  las caracteristicas de A-PROCA desde que empieza B-PROCA hasta que acaba
						//En este caso devolvemos todo. Todas las caracteristicas del tramo ser n iguales a
						//las de la hebra A-PROCA desde que empieza hasta que acaba B-PROCA, para volver a
						//empezar el proceso
						
						//Al no ser identicos los tramos se crearƒa uno nuevo, mientras que la hebra A-PROCA se
						//separa en dos, en A-PROCA y en b
						aux_arTramo.setFecFinTramo(auxTramo.getFecIniTramo());
						aux_arTramo2.setFecIniTramo(auxTramo.getFecIniTramo());
						arTramos.add(i+1,aux_arTramo2);
						updateTramo(arTramos,auxTramo,tsFecIni,tsFecFin);
						bContinue = false;
					}
				}
			}
		}
	}

	/**
	 * Only non-null source fields overwrite the destination. The exception is imposed power, which
	 * is always copied, so a null in the source clears it.
	 */
	public static void setTramoUpdate(CenOpeProcaTramosData destino,CenOpeProcaTramosData origen){
		// Method to update the tramo's values for each PROCA info tramo

		if (origen.getPotDisponible()!=null ) {
			destino.setPotDisponible(origen.getPotDisponible());
			// Set to available whenever an available power is given, including zero.
			destino.setDisponibilidad(1);
		}
		if(origen.getPotMaxima()!=null)
			destino.setPotMaxima(origen.getPotMaxima()); 	
		if(origen.getPotMinima()!=null)
			destino.setPotMinima(origen.getPotMinima());
		if(origen.getPotImpuesta()!=null)
			destino.setPotImpuesta(origen.getPotImpuesta());
		else 
		     destino.setPotImpuesta(null);	
			
		if(origen.getSemiBanda()!=null)
			destino.setSemiBanda(origen.getSemiBanda());
		if(origen.getGradSal()!=null)
			destino.setGradSal(origen.getGradSal());
		if(origen.getGradDis()!=null)
			destino.setGradDis(origen.getGradDis());
		if(origen.getTiempoAvv()!=null)
			destino.setTiempoAvv(origen.getTiempoAvv());
		if(origen.getTiempoArr()!=null)
			destino.setTiempoArr(origen.getTiempoArr());
	}
}
