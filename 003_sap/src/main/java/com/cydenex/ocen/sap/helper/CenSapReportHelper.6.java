package com.cydenex.ocen.sap.helper;

import isf.util.PropertiesLoader;
import java.awt.Color;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static helpers that thin measurement series to one value per time step and format numbers. Each
 * main ("P") or reserve ("R") series is a pair of parallel date and measure vectors that is edited
 * in place.
 */
public class CenSapReportHelper {

	private static final Color defaultGridColor = Color.lightGray;
	
	/**
     * Selecciona los valores que serán mostrados en el gráfico en un determinado intervalo de tiempo.
     * Se escoge el último valor que se encuentre en dicho intervalo.
     * @param dIncT  Incremento de tiempo, indicado en días
     * @param tin fecha inicial del intervalo
     * @param tfn fecha final del intervalo
     * @param vDates Vector con las fechas de las medidas del principal
     * @param vMeasures Vector con los valores del principal
     * @param vDatesRes Vector con las fechas de las medidas del reserva
     * @param vMeasuresRes Vector con los valores del reserva
     */
	public static void selectMeasuresFrequenze(double dIncT, Date tin, Date tfn, 
			Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes) {
		//Variables calendario
		Calendar tr = null;
		Calendar tci = null;
		Calendar tcoi = null;
		Calendar tcni = null;
		Calendar ctin = null;
		Calendar ctfn = null;
		Calendar ctininc = null;
		//se buscará el dato siguiente a la posición dada
		List lDatoSig = null; 
		String sDatoSig = null;	//indica el vector en el que se encuentra el siguiente dato
		Date dDatoSig = null; 	//valor de la fecha del siguiente dato
		int iPosSig = -1;		//posicion del siguiente dato
		Vector vDatesSelected = new Vector();
		Vector vValuesSelected = new Vector();
		Vector vDatesSelectedRes = new Vector();
		Vector vValuesSelectedRes = new Vector();
		//factor milliseg a dias
		int incTSeconds = (int)((dIncT * 86400000)/1000); //incremento de tiempo en segundos
		//Variables fechas
		ctin = Calendar.getInstance();
		ctin.setTime(tin);
		ctfn = Calendar.getInstance();
		ctfn.setTime(tfn);
		ctininc = Calendar.getInstance();
		ctininc.setTime(tin);
		// With dIncT = 0.5 the step is 43200 seconds, so the first window runs from tin to tin
		// plus 12 hours. The int cast drops fractions of a second.
		ctininc.add(Calendar.SECOND,incTSeconds);
		
		// Each pass picks at most one value and moves tci to its date. The loop ends when a pass
		// finds nothing or the next window end passes tfn.
		do{
			if (tci == null) {
				//no hay dato (el primero ya se ha considerado)
				tcoi=null;
			}else{
				// tcoi is the end of the current window: the last selected date plus the step.
				tcoi = Calendar.getInstance();
				tcoi.setTime(tci.getTime());
				tcoi.add(Calendar.SECOND,incTSeconds);
			}
			if (tci == null) {
				//es el primero: 							
				// se guarda el primero que haya a partir de la fecha inicial dada
				if(areNullMeasures(vDates,vMeasures,vDatesRes,vMeasuresRes)){
					// With no non-null value in either series the loop ends on the first pass, and
					// the deletion below keeps only the index-0 entries.
					tcni = null;
				}else{
					// On the first pass this takes the earliest non-null value at or after tin,
					// from main or reserve. ctininc only matters for choosing between the two.
					lDatoSig = buscarDatoSiguiente(tin, ctininc.getTime(), vDates,
     		    			vMeasures, vDatesRes, vMeasuresRes, true);	    		    
		    		iPosSig = ((Integer)lDatoSig.get(0)).intValue();
		    		sDatoSig = (String)lDatoSig.get(1);	//indica el vector en el que se encuentra el siguiente dato		    		
		    		dDatoSig = (Date)lDatoSig.get(2); //valor de la fecha del siguiente dato
		    		
		    		if(dDatoSig != null){
		    			//se ensambla la fecha
		    			tcni = Calendar.getInstance();
		    			tcni.setTime(dDatoSig);
		    		}
				}                    				
	       	}else{
	       		//no es el primero: se busca el dato siguiente que cumpla mayor valor a la fecha indicada
	    		if(tcoi.getTime().getTime() > tfn.getTime()){
	    			//se ha pasado del valor final
	    			tcni = null;
	    		}else{
	    			// Later passes take the last non-null value in (tci, tcoi], or the first one
	    			// after tcoi if that window is empty.
	    			lDatoSig = buscarUltimoDatoIntervalo(tci.getTime(), tcoi.getTime(), 
	    					vDates,	vMeasures, vDatesRes, vMeasuresRes);
			    		 //dato mas proximo a la fecha indicada
			    		 iPosSig = ((Integer)lDatoSig.get(0)).intValue();
			    		 sDatoSig = (String)lDatoSig.get(1);	//indica el vector en el que se encuentra el siguiente dato			    		 
			    		 dDatoSig = (Date)lDatoSig.get(2);		//valor de la fecha del siguiente dato
			    		 
				    	  if(dDatoSig == null){
				    		  tcni = null;				
				    	  }else{
				    		  //se ensambla la fecha
				    		  tcni = Calendar.getInstance();
				    		  tcni.setTime(dDatoSig);
				    	  }
				      }	    		  
	       		}	                    	    
			//Fin Else
			if(tcni == null){
				tr = null;
			}else{
				tr = tcni;	
			}	        	            			
			if (tr != null){            				
//				añadir valor a un nuevo vector
				if (sDatoSig.equals("P")) {
					if (vMeasures.get(iPosSig) != null) {
						vDatesSelected.add(dDatoSig);
						vValuesSelected.add(vMeasures.get(iPosSig));
					}
				} else {
					if (vMeasuresRes.get(iPosSig) != null) {
						vDatesSelectedRes.add(dDatoSig);
						vValuesSelectedRes.add(vMeasuresRes.get(iPosSig));
					}
				}

//				añadir tc
				if (sDatoSig.equals("P")){
					// tci always advances here, because both search methods return only positions
					// whose measure is non-null. If it did not advance, the next pass would search
					// the same window and the do-while would not end.
					if (vMeasures.get(iPosSig)!=null){
						tci = tr;
					}	             					
				}else{
					if (vMeasuresRes.get(iPosSig)!=null){
						tci = tr;
					}
				}				       				
			}
		} while (tr!=null);
		
		//copiar los valores seleccionados a los vectores originales
		//recorrido de las fechas para su borrado
		for(int i=1; i<vDates.size(); i++){
			// The loop starts at index 1, so the first main date and its measure are always kept,
			// whether or not they were selected.
			Date dat = (Date)vDates.get(i);
			if(!vDatesSelected.contains(dat)){
				// The measure is removed before the date at the same index so both vectors stay
				// aligned; i is then stepped back because the removal shifts the next element into
				// position i.
				vMeasures.remove(i);
				vDates.remove(i);
				i--;
			}
		}
		//recorrido de las fechas para su borrado
		for(int i=1; i<vDatesRes.size(); i++){
			// As with the main series, index 0 of the reserve series is never removed.
			Date dat = (Date)vDatesRes.get(i);
			if(!vDatesSelectedRes.contains(dat)){
				vMeasuresRes.remove(i);
				vDatesRes.remove(i);
				i--;
			}
		}
	}
	
	/**
     * Selecciona los valores que serán mostrados en las tablas en un determinado intervalo de tiempo.
     * Se escoge el último valor que se encuentre en dicho intervalo.
     * @param dIncT  Incremento de tiempo, indicado en días
     * @param tin fecha inicial del intervalo
     * @param tfn fecha final del intervalo
     * @param vDates Vector[] con las fechas de las medidas del principal
     * @param vMeasures Vector[] con los valores del principal
     * @param vDatesRes Vector[] con las fechas de las medidas del reserva
     * @param vMeasuresRes Vector[] con los valores del reserva
     */
	public static void selectMeasuresFrequenzeForTable(double dIncT, Date tin, Date tfn, 
			Vector[] vDates, Vector[] vMeasures, Vector[] vDatesRes, Vector[] vMeasuresRes){		
		//Variables calendario
		Calendar tr = null;		
		Calendar ctin = null;
		Calendar ctfn = null;
		Calendar ctininc = null;				
		
		//Variables de calendario distintas para cada medida		
		int iNumMeasures = vMeasures.length;
		// Each measure keeps its own cursor tc, window end tco and candidate tcn, indexed like
		// vMeasures. All four input arrays need at least vMeasures.length entries.
		Calendar[] tc = new Calendar[iNumMeasures];
		Calendar[] tco = new Calendar[iNumMeasures];
		Calendar[] tcn = new Calendar[iNumMeasures];
		List[] lDatoSig = new List[iNumMeasures];
		String[] sDatoSig = new String[iNumMeasures];	//indica el vector en el que se encuentra el siguiente dato		    		
		Date[] dDatoSig = new Date[iNumMeasures]; //valor de la fecha del siguiente dato
		int[] iPosSig = new int[iNumMeasures];
		Vector[] vDatesSelected = new Vector[iNumMeasures];
		Vector[] vValuesSelected = new Vector[iNumMeasures];
		Vector[] vDatesSelectedRes = new Vector[iNumMeasures];
		Vector[] vValuesSelectedRes = new Vector[iNumMeasures];
		for (int i=0; i<iNumMeasures; i++){
			lDatoSig[i] = null;
			sDatoSig[i] = null;		    		
			dDatoSig[i] = null;
			iPosSig[i] = -1;
			vDatesSelected[i] = new Vector();
			vValuesSelected[i] = new Vector();
			vDatesSelectedRes[i] = new Vector();
			vValuesSelectedRes[i] = new Vector();
		}				
	
		//factor milliseg a dias
		int incTSeconds = (int)((dIncT * 86400000)/1000); //incremento de tiempo en segundos
		
		ctin = Calendar.getInstance();
		ctin.setTime(tin);
		ctfn = Calendar.getInstance();
		ctfn.setTime(tfn);
		ctininc = Calendar.getInstance();
		ctininc.setTime(tin);
		ctininc.add(Calendar.SECOND,incTSeconds);
		
		do{
			for (int i=0; i<iNumMeasures; i++){
				if (tc[i] == null) {
					//no hay dato (el primero ya se ha considerado)
					tco[i]=null;
				}else{
					tco[i] = Calendar.getInstance();
					tco[i].setTime(tc[i].getTime());
                    tco[i].add(Calendar.SECOND,incTSeconds);
				}                    				
			}			
			for(int i=0; i<iNumMeasures; i++){
				// This is the same per-series selection as in selectMeasuresFrequenze. A null
				// tcn[i] means that series has nothing more to offer.
				if (tc[i] == null) {
                    //es el primero: 							
                    // se guarda el primero que haya a partir de la fecha inicial dada
                    if(areNullMeasures(vDates[i],vMeasures[i],vDatesRes[i],vMeasuresRes[i])){
                        tcn[i] = null;
                    }else{
                        lDatoSig[i] = buscarDatoSiguiente(tin, ctininc.getTime(), vDates[i],
                                vMeasures[i], vDatesRes[i], vMeasuresRes[i], true);	    		    
                        iPosSig[i] = ((Integer)lDatoSig[i].get(0)).intValue();
                        sDatoSig[i] = (String)lDatoSig[i].get(1);	//indica el vector en el que se encuentra el siguiente dato		    		
                        dDatoSig[i] = (Date)lDatoSig[i].get(2); //valor de la fecha del siguiente dato

                        if(dDatoSig[i] != null){
                            //se ensambla la fecha
                            tcn[i] = Calendar.getInstance();
                            tcn[i].setTime(dDatoSig[i]);
                        }
                    }                    				
	       	    }else{
	       		    //no es el primero: se busca el dato siguiente que cumpla mayor valor a la fecha indicada
                    if(tco[i].getTime().getTime() > tfn.getTime()){
                        //se ha pasado del valor final
                        tcn[i] = null;
                    }else{
                        lDatoSig[i] = buscarUltimoDatoIntervalo(tc[i].getTime(), tco[i].getTime(), 
                                vDates[i],	vMeasures[i], vDatesRes[i], vMeasuresRes[i]);
                            //dato mas proximo a la fecha indicada
                            iPosSig[i] = ((Integer)lDatoSig[i].get(0)).intValue();
                            sDatoSig[i] = (String)lDatoSig[i].get(1); //indica el vector en el que se encuentra el siguiente dato			    		 
                            dDatoSig[i] = (Date)lDatoSig[i].get(2);  //valor de la fecha del siguiente dato

                            if(dDatoSig[i] == null){
                                tcn[i] = null;				
                            }else{
                                //se ensambla la fecha
                                tcn[i] = Calendar.getInstance();
                                tcn[i].setTime(dDatoSig[i]);
                            }
                    }	    		  
                }//Fin else				                					
	    	}//Fin for
			
			// tr is the earliest candidate across all measures, so the table advances one shared
			// timestamp per pass. Series whose candidate is later keep their cursor and offer the
			// same candidate again next pass.
			tr = minDateArray(tcn);
				
			if (tr != null){
				for(int i=0; i<iNumMeasures; i++){
					// Every series holding exactly this date takes it, not only the one that
					// produced it, so series with equal timestamps advance together. Main is
					// checked first; the reserve is used only when the main dates lack tr.
					if(vDates[i].contains(tr.getTime())){
						iPosSig[i] = vDates[i].indexOf(tr.getTime()); 						
						if (vMeasures[i].get(iPosSig[i])!=null){	
							//añadir valor a un nuevo vector
							vDatesSelected[i].add(tr.getTime());
							vValuesSelected[i].add(vMeasures[i].get(iPosSig[i]));	
							//añadir tc
							tc[i] = tr;
						}	
					}else
					if(vDatesRes[i].contains(tr.getTime())){												
						iPosSig[i] = vDatesRes[i].indexOf(tr.getTime());
						if (vMeasuresRes[i].get(iPosSig[i])!=null){				
							//añadir valor a un nuevo vector
							vDatesSelectedRes[i].add(tr.getTime());
							vValuesSelectedRes[i].add(vMeasuresRes[i].get(iPosSig[i]));
							//añadir tc				
							tc[i] = tr;
						}	
					}					
				}
			}
		} while (tr!=null);
		
		//copiar los valores seleccionados a los vectores originales
		for(int i=0; i<iNumMeasures; i++){
			//recorrido de las fechas para su borrado
			for(int j=0; j<vDates[i].size(); j++){
				Date dat = (Date)vDates[i].get(j);
				// Date.equals compares milliseconds, so the copy matches the stored date. Unlike
				// the single-series version this loop starts at 0, so an unselected first date is
				// removed too.
				if(!vDatesSelected[i].contains(new Date(dat.getTime()))){
					vMeasures[i].remove(j);
					vDates[i].remove(j);
					j--;
				}
			}
			//recorrido de las fechas para su borrado
			for(int j=0; j<vDatesRes[i].size(); j++){
				Date dat = (Date)vDatesRes[i].get(j);
				if(!vDatesSelectedRes[i].contains(new Date(dat.getTime()))){
					vMeasuresRes[i].remove(j);
					vDatesRes[i].remove(j);
					j--;
				}
			}
		}
	}
                        
    /**
     * Selecciona y devuelve el Calendario con la fecha más temprana del array
     * @param cal Array de valores donde buscar
     * @return Fecha mínima encontrada, o null si no hay ninguna
     */
    private static Calendar minDateArray(Calendar[] cal){
        Calendar calSelect = null;
        for (int i=0; i<cal.length; i++){
           if(calSelect == null){
            if (cal[i]!=null){	
                //el primero
                calSelect =  Calendar.getInstance();
                // A copy is returned, so changing the result leaves every entry of cal untouched.
                // Ties keep the earlier index because before is strict. All-null or empty input
                // gives null.
                calSelect.setTime(cal[i].getTime());
            } 	
           }else{
                if (cal[i]!=null){	
                    //no es el primero: se escoge la fecha anterior
                    if(cal[i].getTime().before(calSelect.getTime())){
                        calSelect.setTime(cal[i].getTime());
                    } 					
                }              
           }
        }
        return calSelect;
    }
    
	/**
	 * Comprueba si todas las medidas del principal y del reserva son nulas
	 * @param vDates Vector con las fechas del principal
	 * @param vMeasures Vector con los valores del principal
	 * @param vDatesRes Vector con las fechas del reserva
	 * @param vMeasuresRes Vector con los valores del reserva
	 */
	private static boolean areNullMeasures(Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes){				
		boolean bNull = false;
		// Null or empty date vectors count as having no data, so both absent gives true.
		if((vDates==null || vDates.isEmpty()) && (vDatesRes==null || vDatesRes.isEmpty())){
			bNull = true;
		}else{
			//alguno tiene datos: comprobar
			boolean bNullMain = true;
			boolean bNullReserv = true;
			if(vDates!=null && !vDates.isEmpty()){
				for(int i=0; i<vDates.size() && bNullMain; i++){
					// Measures are read at the date indices, so each measure vector must be at
					// least as long as its date vector.
					if(vMeasures.get(i)!=null){
						bNullMain = false;
					}
				}
			}
			// The reserve is scanned only when every main measure is null. One non-null value in
			// either series makes the result false.
			if(bNullMain){
				if(vDatesRes!=null && !vDatesRes.isEmpty()){
					for(int i=0; i<vDatesRes.size() && bNullMain; i++){
						if(vMeasuresRes.get(i)!=null){
							bNullReserv = false;
						}
					}
				}
			}			
			bNull = bNullMain && bNullReserv;
		}
		return bNull;
	}
	
	
	/**
     * Busca el valor que se halla muy cercano a la fecha indicada
     * @param dFecIni Fecha que indica el intervalo inicial
     * @param dFecFin Fecha que indica el intervalo final
     * @param vDates Vector con las fechas del principal
     * @param vMeasures Vector con los valores del principal
     * @param vDatesRes Vector con las fechas del reserva
     * @param vMeasuresRes Vector con los valores del reserva
     * @param bIncIni <code>boolean</code> indicando si está incluido o no el valor en el intervalo
     * @return Lista que incluye: <br> - Posición siguiente dentro del vector seleccionado <br>
     *  							- Tipo de vector en el que se encuentra <br>
     *  							- Valor de la fecha seleccioanda
     */
    private static List buscarDatoSiguiente(Date dFecIni, Date dFecFin, 
    		Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes, 
    		boolean bIncIni){
    	//contiene la posición del dato encontrado
    	List lValor = new ArrayList();
    	// iPos stays -1 and dateEnc stays null when neither series has a qualifying non-null
    	// value.
    	int iPos = -1;
    	int iPosMain = -1;
    	int iPosReserv = -1;
    	String sVector = "P";
    	Date dateEnc = null;
    	Date dateEncMain = null;
    	Date dateEncReserv = null;
    	
    	// buscar la primera fecha más cercana a dFecIni, marcando su posición dentro 
    	// del vector y si es del Principal o Reserva.
    	// (la primera > = dFecIni)
    	boolean bEnc = false;
    	    	
    	if(vDates!=null){
    		for(int i=0; i<vDates.size() && !bEnc; i++){
        		Date d = (Date)vDates.get(i);    		
        		if(bIncIni){
        			// With bIncIni true a date equal to dFecIni qualifies; with false it must be
        			// strictly later. The first qualifying non-null entry ends the scan, so dates
        			// are expected in ascending order.
        			if(d.getTime()>=dFecIni.getTime()){	        				
        				if (vMeasures.get(i)!=null){
        					bEnc = true;
        					iPosMain = i;
        					dateEncMain = d;
        				}
        			}
        		}else{
        			if(d.getTime()>dFecIni.getTime()){
        				if (vMeasures.get(i)!=null){
        					bEnc = true;
        					iPosMain = i;
        					dateEncMain = d;
        				}        				
        			}
        		}	        		        		
        	}
		}
    	    	
    	bEnc = false;
    	if(vDatesRes!=null){
	    	for(int i=0; i<vDatesRes.size() && !bEnc; i++){
	    		Date d = (Date)vDatesRes.get(i);
	    		if(bIncIni){
	    			if(d.getTime()>=dFecIni.getTime()){
	    				if (vMeasuresRes.get(i)!=null){
	        				bEnc = true;
	        				iPosReserv = i;
	        				dateEncReserv = d;
	        			}	    				
	    			}
	    		}else{
		    		if(d.getTime()>dFecIni.getTime()){
		    			if (vMeasuresRes.get(i)!=null){
	        				bEnc = true;
	        				iPosReserv = i;
	        				dateEncReserv = d;
	        			}	    			
		    		}
	    		}
			}
    	}
    	
    	//comparar
    	if(iPosMain==-1){
    		// Main wins when its date is not later than the reserve date. When the reserve is
    		// earlier, main still wins if both lie at or before dFecFin. Reserve is taken only
    		// when at least one of them is past dFecFin.
    		if(iPosReserv!=-1){
    			//no existe principal, pero sí reserva: cojo el reserva
    			iPos = iPosReserv;
    			sVector = "R";
    			dateEnc = dateEncReserv;
    		}
    		//si ambos son -1: no entrará en ninguno
    	}else{
    		//hay principal
    		if(iPosReserv==-1){
    			//no hay reserva: principal
    			iPos = iPosMain;
    			sVector = "P";
    			dateEnc = dateEncMain;
    		}else{
    			//existe principal y reserva
    			if(dateEncMain.getTime()<=dateEncReserv.getTime()){
    				//está el principal más cerca: se escoge ese
    				iPos = iPosMain;
        			sVector = "P";
        			dateEnc = dateEncMain;
				}else{
					//está el reserva más cerca que el principal
					//se comprueba si ambos están antes de fecha hasta
					if(dateEncMain.getTime()<=dFecFin.getTime() && dateEncReserv.getTime()<=dFecFin.getTime()){
						//están antes de la fecha hasta: escojo el principal (condición superior)
						iPos = iPosMain;
	        			sVector = "P";
	        			dateEnc = dateEncMain;
					}else{
						//están después de la fecha hasta: se escoge el reserva que es el más cercano a la fecha
						//a pesar de ser posterior al principal
						iPos = iPosReserv;
	        			sVector = "R";
	        			dateEnc = dateEncReserv;
					}					
				}
    		}    		
		} 
    	
    	// guardar los datos encontrados
    	lValor.add(new Integer(iPos));
    	// The result holds the position as Integer (-1 when nothing is found), then "P" or "R",
    	// then the Date or null. The tag stays "P" when nothing is found, so the date, not the
    	// tag, tells whether a value exists.
    	lValor.add(sVector);
    	lValor.add(dateEnc);
    	
    	return lValor;
    }
    
    
    /**
     * Busca el valor que se halla justamente antes de la fecha indicada
     * de dentro del intervalo de tiempo, siguiente a Fecha hasta
     * Incluye la fecha 
     * @param dFecIni Fecha que indica el intervalo inicial
     * @param dFecFin Fecha que indica el intervalo final
     * @param vDates Vector con las fechas del principal
     * @param vMeasures Vector con los valores del principal
     * @param vDatesRes Vector con las fechas del reserva
     * @param vMeasuresRes Vector con los valores del reserva
    
     * @return Lista que incluye: <br> - Posición siguiente dentro del vector seleccionado <br>
     *  							- Tipo de vector en el que se encuentra <br>
     *  							- Valor de la fecha seleccioanda
     */
    private static List buscarUltimoDatoIntervalo(Date dFecIni, Date dFecFin, 
    		Vector vDates, Vector vMeasures, Vector vDatesRes, Vector vMeasuresRes){
    	//contiene la posición del dato encontrado
    	List lValor = new ArrayList();
    	int iPos = -1;
    	int iPosMain = -1;
    	int iPosReserv = -1;
    	int ultimaPos = -1;
    	int ultimaPosRes = -1;
    	String sVector = "P";
    	Date dateEnc = null;
    	Date dateEncMain = null;
    	Date dateEncReserv = null;
    	
    	// buscar la última fecha dentro del intervalo (dFecIni, dFecFin], marcando su posición
    	// dentro del vector y si es del Principal o Reserva.
    	boolean bEnc = false;
    	boolean bFin = false;
        
    	if(vDates!=null){    	
    		for(int i=0; i<vDates.size() && !bFin; i++){
        		Date d = (Date)vDates.get(i);  
        		// The scan stops at the first date after dFecFin and records its index in
        		// ultimaPos. Any later date inside the window would be missed, so dates are
        		// expected in ascending order.
        		if(d.getTime()>dFecFin.getTime()){
        			//se ha pasado de la fecha hasta
        			bFin = true;
        			ultimaPos = i;
        		}else{
        			// Later matches overwrite earlier ones, so the last non-null value in the
        			// window wins. The start date itself is excluded.
        			if(d.getTime()>dFecIni.getTime()){
        				if (vMeasures.get(i)!=null){
        					iPosMain = i;
        					dateEncMain = d;
        				}
        			}
        		}	        		        		
        	}
    		// No date passed dFecFin, so the fallback below starts at size() and finds nothing.
    		if(!bFin){
    			//llegado al final sin superar fecha fin
    			ultimaPos = vDates.size();
    		}
		}
    	
    	bFin = false;
    	if(vDatesRes!=null){
    		for(int i=0; i<vDatesRes.size() && !bFin; i++){
    			Date d = (Date)vDatesRes.get(i);
	    		if(d.getTime()>dFecFin.getTime()){
	    			//se ha pasado de la fecha hasta
	    			bFin=true;
	    			ultimaPosRes = i;
	    		}else if(d.getTime()>dFecIni.getTime()){
	    			if (vMeasuresRes.get(i)!=null){
        				iPosReserv = i;
        				dateEncReserv = d;
        			}	    			
	    		}	    		
			}
    		if(!bFin){
    			//llegado al final sin superar fecha hasta
    			ultimaPosRes = vDatesRes.size();
    		}
    	}
    	
    	if(iPosMain==-1 && vDates!=null){
    		//no hemos encontrado ninguna fecha de este vector.
    		//buscar el momento en el que la fecha es >>= a la inicial desde el final
    		//y recorrer los datos hasta encontrar uno que no sea nulo.
    		if (ultimaPos == -1){
    			//no se ha fijado posición: se empieza desde el principio
    			ultimaPos++;
			}
    		// When the window (dFecIni, dFecFin] holds no non-null main value, the scan resumes at
    		// the first date past dFecFin. An empty window therefore jumps to the next available
    		// value, and the next window starts from there.
    		for (int i=ultimaPos; i<vDates.size() && !bEnc; i++){		    			
    			Date d = (Date)vDates.get(i);
    			if(d.getTime()>dFecIni.getTime()){
    				if (vMeasures.get(i)!=null){
    					bEnc = true;
    					iPosMain = i;
    					dateEncMain = d;
    				}	    					
    			}    				    			    		     			
    		}
    	}
    	    	
    	bEnc = false;
    	if(iPosReserv==-1 && vDatesRes!=null){
    		//no hemos encontrado ninguna fecha de este vector.
    		//buscar el momento en el que la fecha es >>= a la inicial desde el final
    		//y recorrer los datos hasta encontrar uno que no sea nulo.
    		if (ultimaPosRes == -1){
    			//no se ha fijado posición: se empieza desde el principio
    			ultimaPosRes++;
			}
    		for (int i=ultimaPosRes; i<vDatesRes.size() && !bEnc; i++){		    			
    			Date d = (Date)vDatesRes.get(i);
    			if(d.getTime()>dFecIni.getTime()){
    				if (vMeasuresRes.get(i)!=null){
	    				bEnc = true;
	    				iPosReserv = i;
	    				dateEncReserv = d;
	    			}	    					
    			}    				    			    		     			
    		}
    	}
    	
    	//comparar
    	if(iPosMain==-1){
    		if(iPosReserv!=-1){
    			//no existe principal, pero sí reserva: cojo el reserva
    			iPos = iPosReserv;
    			sVector = "R";
    			dateEnc = dateEncReserv;
    		}
    		//si ambos son -1: no entrará en ninguno
    	}else{
    		//hay principal
    		if(iPosReserv==-1){
    			//no hay reserva: principal
    			iPos = iPosMain;
    			sVector = "P";
    			dateEnc = dateEncMain;
    		}else{
    			//existe principal y reserva
    			if(dateEncMain.getTime()<=dateEncReserv.getTime()){
    				//está el principal más cerca: se escoge ese
    				iPos = iPosMain;
        			sVector = "P";
        			dateEnc = dateEncMain;
				}else{
					//está el reserva más cerca que el principal
					//se comprueba si ambos están antes de fecha hasta
					if(dateEncMain.getTime()<=dFecFin.getTime() && dateEncReserv.getTime()<=dFecFin.getTime()){
						//están antes de la fecha hasta: escojo el principal (condición superior)
						iPos = iPosMain;
	        			sVector = "P";
	        			dateEnc = dateEncMain;
					}else{
						//están después de la fecha hasta: se escoge el reserva que es el más cercano a la fecha
						//a pesar de ser posterior al principal
						iPos = iPosReserv;
	        			sVector = "R";
	        			dateEnc = dateEncReserv;
					}					
				}
    		}    		
		} 
    	
    	// guardar los datos encontrados
    	lValor.add(new Integer(iPos));
    	// This has the same three-element layout as buscarDatoSiguiente. A null date means neither
    	// series has a non-null value after dFecIni.
    	lValor.add(sVector);
    	lValor.add(dateEnc);
    	
    	return lValor;
    }
    
    //------- TOOLKIT ------------------
    
    /**
     * Redondea a 8 decimales los valores liquidados
     * 
     * @param vValores valores liquidados
     */
    public static void redondearValores(Vector vValores){
        if (vValores!=null){
            for(int j=0; j<vValores.size(); j++){
                // Elements must be Double or null; nulls are left in place.
                Double dValue = (Double)vValores.get(j);
                if (dValue != null){
                    try{
                    	// The value is scaled by 10^8, rounded to the nearest long and scaled
                    	// back: 0.123456784 gives 12345678.4, then 12345678, then 0.12345678.
                    	// Because Math.round returns a long, this holds only for magnitudes below
                    	// about 9.2e10.
                    	dValue = new Double((Math.round(dValue.doubleValue() * Math.pow(10, 8)))/Math.pow(10, 8));
                    }catch (NumberFormatException ex){
                    	dValue = null;
                    }finally{
                    	// The finally block writes the value back on every path, so a caught
                    	// exception leaves null in that slot.
                    	vValores.set(j, dValue);
                    }
                }
            }
        }        
    }
    
    /**
     * Redondea a 8 decimales un valor
     * 
     * @param dValue valor a redondear
     */
    public static double redondearValor(double dValue){
        double dResult = 0D;
        
           // This uses the same scaling as redondearValores: 3.141592653589 becomes
           // 314159265.3589, then 314159265, then 3.14159265.
           dResult = new Double((Math.round(dValue * Math.pow(10, 8)))/Math.pow(10, 8));
                        
        return dResult;
    }
    
    /**
     * Rellena con 0s (si es necesario) y redondea a nDec decimales un número.
     * Por ejemplo: números 20,5 y 20,55556,
     * nº de decimales 3
     * entonces los números quedan así: 20.500 y 20.556
     * @param sNumber número en forma de texto
     * @param nDec nº de decimales límites
     * @return número con el punto como separador decimal y nDec decimales
     */
    private static String rellenar(String sNumber, int nDec){
        String sRellenado = null;
        int decimales = 0;
        int iPos=0;
        String sDecimales=null;
        double dRellenado=0;
        DecimalFormat dFNumber=null;
        
        // Commas are turned into points below so that "20,5" and "20.5" behave alike and
        // Double.parseDouble accepts the text.
        sRellenado = sNumber;
        
        //comprobamos el separador decimal
		sRellenado = sRellenado.replace(',','.');
		
		//comprobar la posición del punto decimal
		iPos = sRellenado.indexOf('.');	
		// Only a point after the first character counts here; a string beginning with the point
		// takes the no-point branch.
		if (iPos>0){									
			//extraer los decimales (a partir del punto)
			sDecimales = sRellenado.substring(iPos);			
			// For "20.5" the substring is ".5" and decimales is 1; with nDec 3, two zeros are
			// appended to give "20.500".
			decimales = sDecimales.length()-1; 	//el primer lugar es el '.'							
			//comprobar el numero de decimales
			if(decimales<nDec){						
				//rellenar
				for(int i=decimales; i < nDec; i++){
					sRellenado = sRellenado + '0';
				}	
			}else if (decimales > nDec){
				//redondeo necesario
				String nDecimales = "#########0.";
				for(int i=0; i<nDec; i++){
					nDecimales = nDecimales + "0" ;
				}
				// The pattern has no grouping, so no thousands separators appear. With nDec 3 it
				// is "#########0.000", and 20.55556 formats as 20.556. DecimalFormat rounds
				// half-even by default.
				dFNumber = new DecimalFormat(nDecimales);				
				dRellenado = Double.parseDouble(sRellenado);
				// DecimalFormat follows the default locale and may print a comma, so the separator
				// is normalised again below.
				sRellenado = (dFNumber.format(dRellenado));
				//comprobamos el separador decimal
				sRellenado = sRellenado.replace(',','.');
			}
			
		}else{
			//no existe el punto
			sRellenado = sRellenado + '.';				
			//comprobar el numero de decimales
			for(int i=decimales; i < nDec; i++){
				// Without a point, decimales is still 0, so "20" with nDec 3 becomes "20.000".
				sRellenado = sRellenado + '0';
			}																			
		}
		
        return sRellenado;
    }
    
    /**
	 * Obtención del bundle correspondiente al usuario
	 * @return Bundle de recurso correspondiente al usuario 
	 */
	public static ResourceBundle getResourceBundleUser(Locale localeUser, String nameProperties, String nameLanguage, String nameCountry, String nameBundle) 
	throws SQLException{
		java.util.ResourceBundle obundle = null;
			// Without a user locale, the language and country come from the properties named
			// nameProperties, under the keys nameLanguage and nameCountry.
			if(localeUser==null){
				//no hay usuario-sistema definido: idioma y país del fichero de propiedades
				Properties properties = PropertiesLoader.getInstance().getProperties(nameProperties);
				String sLanguage = properties.getProperty(nameLanguage);
				String sCountry = properties.getProperty(nameCountry);
				// Locale rejects null arguments with NullPointerException, so both keys must be
				// present.
				obundle = ResourceBundle.getBundle(nameBundle, new Locale(sLanguage, sCountry));
			}else{
				// Only language and country are carried over; any variant of localeUser is
				// dropped.
				obundle = ResourceBundle.getBundle(nameBundle, new Locale(localeUser.getLanguage(), localeUser.getCountry()));
			}
		
		return obundle;
	}
}
