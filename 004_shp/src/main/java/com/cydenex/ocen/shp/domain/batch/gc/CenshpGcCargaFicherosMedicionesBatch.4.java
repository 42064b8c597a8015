package com.cydenex.ocen.shp.domain.batch.gc;
import com.cydenex.ocen.shp.persistence.CenshpPropietarioDescarga;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.Exception_helper;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the semicolon-separated text file of discharge energy, volume and losses per client and
 * gas day, writes it to the temp directory and sends it by one of two transfer paths.
 */
public class CenshpGcCargaFicherosMedicionesBatch {
	private static Log log = Log.getInstance();
	private static String strCTEDEFINITIVA="";
	private static String strCTEPROVISIONAL="";
	private static String strCTEPOSICIONPCDB="";
	private static String strCTECODMEDPRIMERDIADESC="";
	private static String strCTEESTADOCALCULADA="";
	private static String strCTEESTADOAPROBADA="";
	private static String strCTETIPOCLIENTE="";
	private static String strCTEDESCARGA="";
	private static String strCTECODIGOMERMAS="";

	private static String strCTECODIGOMDBATR = "";

    private static String strCTESENDFILEUSUARIO = "";
    private static String strCTESENDFILEPASSWORD = "";
    private static String strCTESENDFILEPUERTO = null;
    private static String strCTESENDFILEHOST = "";
    private static String strCTESENDFILERUTA = "";

	private GcqsQuerySystem querySystem = null;

    private static String strCTESENDUSUARIOMDBATR = "";
    private static String strCTESENDPASSWORDMDBATR = "";
    private static String strCTESENDPUERTOMDBATR = null;
    private static String strCTESENDHOSTMDBATR = "";
    private static String strCTESENDRUTAMDBATR = "";



	/**
	 * Walks every gas day from dateBegin to dateEnd inclusive, and within each day every discharge
	 * row of result. A row writes one line on each day between its start and end day. Any failure,
	 * including the BusinessRuleExceptions thrown inside, ends as a BusinessRuleException from the
	 * outer catch blocks.
	 */
	private void createFicheroDesBuques(Date dateBegin,Date dateEnd,ResultSet result,Connection conn,ResourceBundle errorBundle,boolean boManual) throws BusinessRuleException {

		int dayDiaGas=0;
		int monthDiaGas=0;
		int yearDiaGas=0;
		int dayInicial=0;
		int monthInicial=0;
		int yearInicial=0;
		int dayFinal=0;
		int monthFinal=0;
		int yearFinal=0;
		long lHours=0L;
		long lMinutes=0L;
		long lSeconds=0L;
		long lMiliseconds=0L;
		long lSecuencia=0L;
		Date dateBeginClon  =null;
		Date dateEndClon  =null;
		String strEstado="";
		String strViaje="";
		double dPorcentaje=0;
		double dHorasTotales=0;
		double dEnergia=0;
		double dVolumen=0;
		double dPorcentajeDescarga=0;
		double dHoras=0;
		double dEnergiaClienteDesc=0;
		double dVolumenClienteDesc=0;

		double merma=0;

		double dHorasDescDias=0;
		long lIdCliente=0L;
		long lIdDescarga=0L;

		String fechaInicial="";
		String fechaFinal="";
		String strSujeto = "";

		Date datfechaIni = null;
		Date datfechaFin = null;

		Timestamp tFechaInicial=null;
		Timestamp tFechaFinal=null;
		List vBuques=new Vector();
		List vDesBuques=null;
		List vPosicion=new Vector();
		Calendar cfechaInicial=Calendar.getInstance();
		Calendar cfechaFinal=Calendar.getInstance();
		Calendar cDiaGas=Calendar.getInstance();
		String strNameFile="";
		String sDateFormat="";
		String sDateFormatNameFile="";
			String sDateFormatDiaGas="";
		String strDiaGasAnt="";
		boolean booprimeraVez=true;
		String sVolumen="";
			String strfechaIni = "";
			String strfechaFin = "";
			String skeyMed = "";
			String sfecha = "";
			HashMap hmValorMed = new HashMap();

			ResultSet resul = null;

		Vector vMed = new Vector();
			double douvalor = 0;

			String strtipoPeriodo = "";
			double douvolumenacu = 0;

			// Variable para almacenar el número del último cliente de la descarga
			long lIdUltimoCliente = 0L;
//			Variables que van a coger las mermas y calculos distribuidas en ficheros diarios
			Hashtable hsMerma = new Hashtable();
			Hashtable hsMermaDia = new Hashtable();
			double dEnergiaGlobal = 0D ;

//			-----------------------------  FORMATEA NUMEROS - INICIO
			String pattern   = "###.###";
			String pattern2   = "###";
			DecimalFormat myFormatter = new DecimalFormat(pattern);
			DecimalFormat myFormatter2   = new DecimalFormat(pattern2);

			SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");

//			-----------------------------  FORMATEA NUMEROS - FIN

			ResultSet resultPosicion = null;

//			Variable utilizada para acumular las energías por cliente y descarga
			Hashtable hsCalculo = new Hashtable();
			Hashtable hsDescargaDia = new Hashtable();


			try
			{

                log.trace("<-- Begin createFicheroDesBuques() -->");

				// The day loop advances these copies; dateBegin and dateEnd keep their values for
				// the measurement query strings below.
				dateBeginClon  = (Date)dateBegin.clone();
				dateEndClon  = (Date)dateEnd.clone();
				strtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

				while (result.next())
				{
					// Field order here must match the indexes read back in the day loop (0 client,
					// 1 discharge, through 11 HORAS_DESC_DIAS).
					vDesBuques=new Vector(11);
					vDesBuques.add(new Long(result.getLong("ID_CLIENTE")));
					vDesBuques.add(new Long(result.getLong("ID_DESCARGA")));
					vDesBuques.add(result.getString("VIAJE"));
					vDesBuques.add(new Long(result.getLong("ESTADO")));
					vDesBuques.add(new Long(result.getLong("SECUENCIA")));

					vDesBuques.add(new Double(result.getDouble("ENERGIA")));
					vDesBuques.add(new Double(result.getDouble("VOLUMEN")));
					vDesBuques.add(new Double(result.getDouble("PORCENTAJE")));
					vDesBuques.add(result.getString("FECHA_INICIAL"));
					vDesBuques.add(result.getString("FECHA_FINAL"));
					vDesBuques.add(new Double(result.getDouble("HORAS_TOTALES")));
					vDesBuques.add(new Double(result.getDouble("HORAS_DESC_DIAS")));
					vBuques.add(vDesBuques);
				}


				vDesBuques=new Vector(11);

    			Timestamp tsDateActual=new Timestamp(System.currentTimeMillis());
    			// Generation time for the second header line, written with ';' between its fields.
    			SimpleDateFormat formatter = new SimpleDateFormat ("yyyy;MM;dd;HH;mm;ss");
    			sDateFormat=formatter.format(tsDateActual);
    			boolean boActivateMDBATR = false;
    			// Comunicar el fichero por SFTP si MDBATR está activo y no es manual
    			if (CenShpShared.getActiveFileMDBATR (conn, errorBundle) && !boManual){
    				boActivateMDBATR = true;
    			}

    			if (!boActivateMDBATR){
    				// Name stamp of eight date digits, a dot and six time digits; the MDBATR form
    				// below adds the millisecond digits.
    				formatter = new SimpleDateFormat ("yyyyMMdd.HHmmss");
    			}else {
    				// Formato del nombre para MDBATR
    				formatter = new SimpleDateFormat ("yyyyMMdd.HHmmssSS");
    			}
    			sDateFormatNameFile=formatter.format(tsDateActual);


     			//Formato  de la fecha que se imprime en el fichero
    			SimpleDateFormat formatterDiaGas = new SimpleDateFormat ( "dd/MM/yyyy");


    			try
    			{
    				// Only the CODIGO of the first row is used; with no rows the position field of
    				// every line stays empty.
    				List results = execQueryPosicion (conn,errorBundle, strCTEPOSICIONPCDB);
    				List aux = (Vector)results.get(0);
    				resultPosicion = (ResultSet)aux.get(1);
	    			if(resultPosicion.next())
	    			{
	    				vPosicion = new Vector();
	    				vPosicion.add(resultPosicion.getString("CODIGO"));
	    			}
    			}
    			finally
    			{
    	            if (this.querySystem != null) {
    	                try {
    	                    this.querySystem.closeStatements();
                            if (resultPosicion != null) {
                            	resultPosicion.close();
    						}
					} catch (SQLException ex) {
						// A failed close drops querySystem, so later finally blocks skip their
						// close calls.
						this.querySystem = null;
					}
    	            }
    			}
    			strfechaIni = dateBegin.toString();
    			strfechaFin = dateEnd.toString();
    			try
    			{
    				// Valores medidos del primer día de descarga, indexados por fecha
    				List resultMed = execQueryMedida(conn, errorBundle, strCTECODMEDPRIMERDIADESC,strfechaIni,strfechaFin);
    				Vector auxMed = (Vector)resultMed.get(0);
    				resul = (ResultSet)auxMed.elementAt(1);
    				while (resul.next())
    				{
    					vMed = new Vector(2);
    					vMed.add(resul.getString(("FECHA")));
    					vMed.add(new Double(resul.getDouble("VALOR")));

    					sfecha = resul.getString(("FECHA"));
    					// Keyed by the first ten characters (the yyyy-MM-dd part), the same key
    					// used with fechaInicial on the first discharge day. A later row of the
    					// same day replaces an earlier one.
    					sfecha = sfecha.substring(0,10);
    					skeyMed = sfecha;
    					hmValorMed.put(skeyMed,vMed);

    				}
    			}
    			finally
    			{
		            if (this.querySystem != null) {
		                try {
		                    this.querySystem.closeStatements();
                        if (resul != null) {
	                              resul.close();
						}
					} catch (SQLException ex) {
						this.querySystem = null;
					}
		            }
    			}

    			StringBuffer strbfileDesBuques = new StringBuffer(vBuques.size());
    			strbfileDesBuques.append(strCTECODIGOMDBATR);
    			strbfileDesBuques.append(";");
				strbfileDesBuques.append("\n");
	    		strbfileDesBuques.append(sDateFormat);
				strbfileDesBuques.append(";");
				strbfileDesBuques.append("\n");
				int i = 0;

				// Las mermas restantes de cada descarga se asignan a su último cliente (mayor ID_CLIENTE)

				while ((dateBeginClon.compareTo(dateEndClon))<=0)
    			{

    					// Energy written so far on this gas day, summed over every row of every
    					// discharge; reset for each day.
    					double doDescargaBuques = 0L;
    	    			for (int j = 0; j < vBuques.size(); ++j)
    	    			{
    	    					vDesBuques=(Vector)vBuques.get(j);
    	    		  			lIdCliente=((Long)vDesBuques.get(0)).longValue();
    	    		    		lIdDescarga=((Long)vDesBuques.get(1)).longValue();
    	    					strViaje=(String)vDesBuques.get(2);
    	    					strEstado=((Long)vDesBuques.get(3)).toString();
    	    					lSecuencia=(Long)vDesBuques.get(4);
    	    					dEnergia=(Double)vDesBuques.get(5);
    	    					dVolumen=(Double)vDesBuques.get(6);
    	    					dPorcentaje=(Double)vDesBuques.get(7);
    	    					fechaInicial=(String)vDesBuques.get(8);
    	    					fechaFinal=(String)vDesBuques.get(9);
    	    					dHorasTotales=(Double)vDesBuques.get(10);
    	    					dHorasDescDias=(Double)vDesBuques.get(11);
    	    					// A null or unparsable start or end date aborts the whole file
    	    					// with the format error.
    	    					try
    	    		    		{
    						     		if(fechaInicial != null)
    									{
    										// Times arrive with '_' between their parts;
    										// Timestamp.valueOf further down needs "yyyy-mm-dd
    										// hh:mm:ss", and the nanosecond suffix it gets
    										// appended means the value must carry no fraction of
    										// its own.
    										fechaInicial=fechaInicial.replace('_',':');
    									}
    									if(fechaFinal != null)
    									{
    										fechaFinal=fechaFinal.replace('_',':');
    									}

    									datfechaIni = new Date (dat.parse(fechaInicial.substring(0,10)).getTime());
    									datfechaFin= new Date (dat.parse(fechaFinal.substring(0,10)).getTime());


    							}
    							catch (ParseException e)
    							{

    								log.error(e.toString());
    									e.printStackTrace();
    								throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" diadegas",CenShpShared.ERROR_CODE);

    							}
    							catch(Exception e)
    							{
    								log.trace(e.toString());
    								e.printStackTrace();
    								throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" diadegas",CenShpShared.ERROR_CODE);

    							}

	    	    					// Inclusive on both ends: a discharge from day 3 to day 5
	    	    					// writes lines on days 3, 4 and 5.
	    	    					if ( (dateBeginClon.compareTo(datfechaIni)>=0) && (dateBeginClon.compareTo(datfechaFin)<=0))
	    	    					{
				    						sDateFormatDiaGas=formatterDiaGas.format(dateBeginClon);
				    						// A new day starts with an "&" line and then its
				    						// dd/MM/yyyy line; the very first day gets only the
				    						// date line. Days where no discharge is active write
				    						// nothing.
				    						if(!sDateFormatDiaGas.equals(strDiaGasAnt) && !booprimeraVez )
				    						{
				    								strbfileDesBuques.append("&");
				        							strbfileDesBuques.append("\n");
				    								strbfileDesBuques.append(sDateFormatDiaGas);
										        	strbfileDesBuques.append(";");
				    								strbfileDesBuques.append("\n");
				    						}
				    						if(booprimeraVez)
				    						{
				    								strbfileDesBuques.append(sDateFormatDiaGas);
										    		strbfileDesBuques.append(";");
						        					strbfileDesBuques.append("\n");
				    						}
				    						// Variable para hacer la comprobación anterior
				    						strDiaGasAnt=sDateFormatDiaGas;


						        			booprimeraVez =false;

	    									if(!vPosicion.isEmpty())
					    			    	{
	    	    	    						strbfileDesBuques.append(vPosicion.get(0));
	    	    	    			    		strbfileDesBuques.append(";");
					    			    	}
				    						else
				    						{
				    							strbfileDesBuques.append("");
	    	    			    		    	strbfileDesBuques.append(";");
				    						}

	    	    		    				if (strEstado==null) {
												log.trace(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" provisional");

												throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" provisional",CenShpShared.ERROR_CODE);
											} else
												if (strEstado.equals(strCTEESTADOCALCULADA))
												{
	    	    		    						strbfileDesBuques.append(strCTEPROVISIONAL);
	    	    		    			    		strbfileDesBuques.append(";");
	    	    		    					}
												else
													if (strEstado.equals(strCTEESTADOAPROBADA))
	    	    		    						{
														strbfileDesBuques.append(strCTEDEFINITIVA);
					    			    	    		strbfileDesBuques.append(";");
	    	    	    							}
													else
														{
														log.trace(errorBundle.getString("ErrorCreateFileDescBuquesNoEstado")+ "="+strEstado);
														throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescBuquesNoEstado")+ "="+strEstado,CenShpShared.ERROR_CODE);


														}

						    			            strbfileDesBuques.append(myFormatter2.format(lSecuencia));
						    			    		strbfileDesBuques.append(";");

											strSujeto = Long.toString(lIdCliente);
											// The file carries the external code of the client,
											// not the internal ID_CLIENTE.
											strSujeto = CenShpShared.searchCodeExternal (conn,errorBundle,strSujeto, strCTETIPOCLIENTE);

													strbfileDesBuques.append(strSujeto);

													strbfileDesBuques.append(";");

							//Se obtiene fecha inicio y final de la descarga
							tFechaInicial=Timestamp.valueOf(fechaInicial+".000000000");

							cfechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));
							tFechaFinal=Timestamp.valueOf(fechaFinal+".000000000");
							cfechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));
												//Se obtiene el día del día gas
							cDiaGas.setTime(new java.util.Date(dateBeginClon.getTime()));
							dayDiaGas=cDiaGas.get(Calendar.DATE);
							monthDiaGas=cDiaGas.get(Calendar.MONTH)+1;
							yearDiaGas=cDiaGas.get(Calendar.YEAR);

							dayInicial=cfechaInicial.get(Calendar.DATE);
							monthInicial=cfechaInicial.get(Calendar.MONTH)+1;
							yearInicial=cfechaInicial.get(Calendar.YEAR);

							dayFinal=cfechaFinal.get(Calendar.DATE);
							monthFinal=cfechaFinal.get(Calendar.MONTH)+1;
							yearFinal=cfechaFinal.get(Calendar.YEAR);
							dEnergiaClienteDesc=0;
							dVolumenClienteDesc=0;

							long loEnergiaClient = 0L;


					    		    				// The last client is the owner with the highest
					    		    				// ID_CLIENTE. The discharge needs at least one owner
					    		    				// row, or get(0) fails and the file is aborted.
					    		    				Vector vUltimoClient = CenshpPropietarioDescarga.search(conn, "ID_DESCARGA="+lIdDescarga, "ID_CLIENTE DESC");
					    		    				lIdUltimoCliente = ((CenshpPropietarioDescarga)vUltimoClient.get(0)).getIdCliente();

					    						// Descarga que empieza y termina el mismo día
					    						if (dayInicial==dayFinal && monthInicial==monthFinal && yearInicial==yearFinal)
					    						{
					    							log.trace("<--------------IF--------------->");
					    							dEnergiaClienteDesc = dEnergia * (dPorcentaje / 100D);
					    							dVolumenClienteDesc = dVolumen * (dPorcentaje / 100D);

					    						}
					    						else if ( (dayDiaGas==dayInicial) && (monthDiaGas==monthInicial) && (yearDiaGas==yearInicial))
												{
					    							log.trace("<--------------ELSE IF1--------------->");
					    							//dHoras que se descarga en esta fecha
					    							Vector vVector = new Vector();
					    							vVector = (Vector)hmValorMed.get(fechaInicial.substring(0,10));

					    							douvalor = 0;

					    							if (hmValorMed.get(fechaInicial.substring(0,10)) !=null)
					    							{
					    								douvalor = ((Double)vVector.get(1)).doubleValue();
					    							}

					    							// With a measured value for the first day and no
					    							// HORAS_DESC_DIAS, the share follows volume:
					    							// measured 400 of 1000 m3, energy 5000, 50% gives
					    							// 1000.
					    							if(Double.compare(douvalor,0.0D) != 0 && Double.compare(dHorasDescDias, 0.0D) == 0)
					    							{
					    								dEnergiaClienteDesc = douvalor / dVolumen * dEnergia * dPorcentaje / 100D;
														dEnergiaGlobal = (douvalor / dVolumen) * dEnergia;
					    								dVolumenClienteDesc = douvalor / dVolumen * dVolumen * dPorcentaje / 100D;

					    							}
					    							else
					    							{
						    							 // Otherwise the share follows the hours left in the
						    							 // start day. Start at 18:00 gives 6 hours; over 30
						    							 // total hours that is 0.2, so energy 1000 at 50%
						    							 // gives 100.
						    							 dHoras = 86400000D;
					                                     lHours=cfechaInicial.get(Calendar.HOUR_OF_DAY);
					                                     lMinutes=cfechaInicial.get(Calendar.MINUTE);
					                                     lSeconds=cfechaInicial.get(Calendar.SECOND);
					                                     lMiliseconds=cfechaInicial.get(Calendar.MILLISECOND);
					                                     dHoras-=lHours*3600000L+lMinutes*60000L+lSeconds*1000L+lMiliseconds;
					                                     dHoras/=3600000D;
					                                     dPorcentajeDescarga=dHoras/dHorasTotales;
					                                     dEnergiaClienteDesc= dEnergia * (dPorcentaje / 100D)*dPorcentajeDescarga;
														 dEnergiaGlobal =dEnergia *dPorcentajeDescarga;
					                                     dVolumenClienteDesc= dVolumen * (dPorcentaje / 100D)*dPorcentajeDescarga;
					    							}

					    							// The last client takes the day's discharge energy
					    							// minus what earlier clients of the same discharge
					    							// already got that day, so the rounded parts add up
					    							// to the total. This holds only if the other
					    							// clients' rows come before the last client's row
					    							// for that day.
					    							if(lIdCliente == lIdUltimoCliente)
					    							{
					    								long loValor = 0L;
					    					        	if(hsDescargaDia.size() > 0 && hsDescargaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
					    					        		loValor = ((Long)(Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();

					    					        	dEnergiaClienteDesc = dEnergiaGlobal  - loValor;
					    							}
											}
												else
												{
													if ( (dayDiaGas==dayFinal) && (monthDiaGas==monthFinal) && (yearDiaGas==yearFinal))
													{
						    							log.trace("<--------------ELSE IF2--------------->");
						    							Date datfechaaux = null;
														Date datfechafin = null;
														datfechaaux = new Date (dat.parse(datfechaIni.toString()).getTime());
														datfechafin= new Date (dat.parse(datfechaFin.toString()).getTime());

														douvolumenacu = 0;
														Vector vResultDesc = new Vector();
														dEnergiaClienteDesc =0;


														// Sums the rounded volume of every day from the
														// start day up to, not including, the end day; the
														// end day gets what remains.
														while(datfechaaux.compareTo(datfechafin)!=0)
														{

															vResultDesc = calculoDescargas(conn, errorBundle, datfechaaux, lIdDescarga, hmValorMed);

															douvolumenacu += roundDecimal((Double)vResultDesc.get(1),3L);



															datfechaaux = CenShpUtilities.calculaFecha(datfechaaux, strtipoPeriodo ,1);

														}

														dVolumenClienteDesc += (dVolumen - douvolumenacu) * (dPorcentaje / 100D);

														//Se obtiene energía del cliente

														if(lIdCliente != lIdUltimoCliente)
														{
															// Reads the energy already given to this client on
															// earlier days of the discharge; that entry exists
															// only if an earlier day of the discharge fell
															// inside this run.
															long loEneAcum = ((Long)hsCalculo.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
															long loEnergia = Math.round((dEnergia * (dPorcentaje / 100D)));
															 loEnergiaClient += loEnergia - loEneAcum;
							    						    	        if (hsCalculo.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
							    						    	        {
							    						    	        	long lovalor= ((Long)hsCalculo.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
							    						    	        	lovalor += loEnergiaClient;

							    						    	        }
															 dEnergiaClienteDesc = new Double(loEnergiaClient);
														}
														else
														{
															long loEneAcum = 0L;
															String strKey = "";
															Enumeration enume = hsCalculo.keys();
															while(enume.hasMoreElements())
															{
																strKey = String.valueOf(enume.nextElement());
																if(strKey.indexOf(String.valueOf(lIdDescarga)) > 0)
																{
																	long lValor = ((Long)hsCalculo.get(strKey)).longValue();
																	loEneAcum += lValor;
																}
															}
															 // The last client gets the whole rounded energy
															 // minus everything given to all clients of the
															 // discharge so far, so the discharge total comes out
															 // exact.
															 loEnergiaClient = loEnergiaClient + Math.round(dEnergia) - loEneAcum;
															 dEnergiaClienteDesc = new Double(loEnergiaClient);
														}

													}
													else
														if(cDiaGas.after(cfechaInicial) && (cDiaGas.before(cfechaFinal)))
														{log.trace("<--------------ELSE--------------->");
	                                                     // A full intermediate day counts 24 hours: 24 of 60
	                                                     // total hours is 0.4 of the energy.
	                                                     dPorcentajeDescarga=24D/dHorasTotales;
	                                                     dEnergiaClienteDesc= (dEnergia * (dPorcentaje / 100D)*dPorcentajeDescarga);
														 dEnergiaGlobal = dEnergia*dPorcentajeDescarga;
	                                                     dVolumenClienteDesc= dVolumen * (dPorcentaje / 100D)*dPorcentajeDescarga;

														 if(lIdCliente == lIdUltimoCliente)
						    							{
						    								long loValor = 0L;
						    								if(hsDescargaDia.size() > 0)
						    								    loValor = ((Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
						    								dEnergiaClienteDesc = dEnergiaGlobal  - loValor;
						    							}
	                                                    }
												}
					    						// Running rounded energy per "client-discharge" over
					    						// all days, used for the end-day remainders.
					    						if (hsCalculo.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
												{
					    						    long lovalor= ((Long)hsCalculo.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
					    				            lovalor+= Math.round(dEnergiaClienteDesc);
					    				            hsCalculo.remove(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)));
					    				            hsCalculo.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
												}
					    						else
					    							hsCalculo.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(Math.round(dEnergiaClienteDesc)));

					    						// En el caso de que vengan varios clientes por descarga se suma para la descarga
					    						if (hsDescargaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
												{
					    						    long lovalor= ((Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
					    				            lovalor+= Math.round(dEnergiaClienteDesc);
					    				            hsDescargaDia.remove(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));
					    				            hsDescargaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
												}
					    						else
					    							hsDescargaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(Math.round(dEnergiaClienteDesc)));



				    		    	            doDescargaBuques +=dEnergiaClienteDesc;

												// La energía sale redondeada en el fichero
												strbfileDesBuques.append(myFormatter2.format(dEnergiaClienteDesc));
            	    			    			strbfileDesBuques.append(";");
            	    			    			// Up to three decimals with no grouping, then a
            	    			    			// decimal comma: 1234.5678 becomes "1234,568". Where
            	    			    			// the locale already uses a comma, the replace
            	    			    			// changes nothing.
            	    			    			sVolumen = myFormatter.format(dVolumenClienteDesc);
            	    			    			sVolumen = sVolumen.replace('.',',');
            	    			    			strbfileDesBuques.append(sVolumen);
												strbfileDesBuques.append(";");
												// Two fields always written empty.
												strbfileDesBuques.append("");
												strbfileDesBuques.append(";");
												strbfileDesBuques.append("");
												strbfileDesBuques.append(";");
            	    	    		    		strbfileDesBuques.append(strCTEDESCARGA);
                    			    			strbfileDesBuques.append(";");

                    			    			double doValorParametro = 0D;
                    			    			long loMermaAcu = 0L;
                    			    			// Calculo de merma
                    			    			doValorParametro = CenShpShared.getValorOfParam(conn,dateBeginClon,strCTECODIGOMERMAS);
                    			    			long loMerma = 0L,loMermaTotal = 0L;
                    			    			Enumeration enume = null;

                    			    	    	// Calculo de la merma total del buque
                    			    	    	loMermaTotal = Math.round(((dEnergia * doValorParametro) / 100D));

                    			    	        // Primer día de la descarga
                    			    			if (dayDiaGas==dayInicial && monthDiaGas==monthInicial && yearDiaGas==yearInicial)
                    			    			{
                    			    				// Cálculo de la merma
                    			    				if(lIdCliente == lIdUltimoCliente)
                    			    				{
                    			    					if(hsMermaDia.size() > 0 && hsMermaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))) )
                    									       loMermaAcu += (Long)(Long)hsMermaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));

                    			    					double doDesBuques = 0D;

                    			    		    	        // On the first day the last client's loss is taken
                    			    		    	        // from the discharge's day total, which already
                    			    		    	        // includes this row, minus losses already booked to
                    			    		    	        // other clients that day.
                    			    		    	        if(hsDescargaDia.size() > 0)
                    			    		    	        		doDesBuques = ((Long)(Long)hsDescargaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).doubleValue()*doValorParametro / 100D;
                    			    		    	        else
	             			    		    	        		doDesBuques = doDescargaBuques*doValorParametro / 100D;


		             			    		    	        loMerma = Math.round(doDesBuques - loMermaAcu);



                    			    				}
                    			    				else
                    			    				{
  					    		    	        	    loMerma = Math.round((doValorParametro * dEnergiaClienteDesc / 100D));
                    									}


                    			    			}
                    			    			else if ( (dayDiaGas==dayFinal) && (monthDiaGas==monthFinal) && (yearDiaGas==yearFinal))
                    			    			{
                    			    				// Último día: se descuentan las mermas ya acumuladas de la descarga
                    			    				if(lIdCliente == lIdUltimoCliente)
                    			    				{
                    			    					String strKey = "";
                    			    					enume = hsMerma.keys();
                    									while(enume.hasMoreElements())
                    									{
                    										strKey = String.valueOf(enume.nextElement());
	                    									if(strKey.indexOf(String.valueOf(lIdDescarga)) > 0)
	                    									{
	                    										long lValor = ((Long)hsMerma.get(strKey)).longValue();
	                    										loMermaAcu += lValor;
	                    									}
                    									}
                    									// On the end day the last client gets the total loss
                    									// of the ship minus every loss booked to any client
                    									// of the discharge, so the losses add up to
                    									// loMermaTotal.
                    									loMerma = loMermaTotal - loMermaAcu;
                    			    				}
                    			    				else
                    			    				{
                    			    					if(hsMerma.size() > 0)
					    				        	    		loMermaAcu = ((Long)(Long)hsMerma.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
					    				        		// Other clients on the end day get their share of
					    				        		// the total loss minus what they were already given.
					    				        		loMerma = Math.round(dEnergia * dPorcentaje / 100D * doValorParametro / 100D)-loMermaAcu;
                    			    				}

                    			    			}
                    			    			// Días intermedios de la descarga
                    			    			else{
                    			    				if(lIdCliente == lIdUltimoCliente)
                    			    				{

                    									if(hsMermaDia.size() > 0 )
                    									       loMermaAcu += (Long)(Long)hsMermaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));

                    									double doDesBuques = doDescargaBuques* doValorParametro / 100D;

	                    			        	        loMerma = Math.round(doDesBuques - loMermaAcu);
	                    			    				}
	                    			    				else
	                    					        	{
	               					    		    	        	loMerma = Math.round((doValorParametro * dEnergiaClienteDesc / 100D));
	                       									}
                    			    			}

                    			    			// Al Final del día gas guardamos los valores de merma por cliente y descarga
                					        	if(hsMerma.containsKey(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga))))
                					        	{
                					     	        long lovalor= ((Long)hsMerma.get(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
                					     	        lovalor+= loMerma;
                					     	        hsMerma.remove(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)));
                					     	       hsMerma.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
                					        	}
                    		    	        	else
                    		    	        		hsMerma.put(String.valueOf(lIdCliente).concat("-").concat(String.valueOf(lIdDescarga)),new Long(loMerma));

                    			    				// Al Final del día gas guardamos los valores de merma por día
                    					        	if(hsMermaDia.containsKey(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga))))
                    					        	{
                    					     	        long lovalor= ((Long)hsMermaDia.get(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)))).longValue();
                    					     	        lovalor+= loMerma;
                    					     	        hsMermaDia.remove(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)));
                    					     	        hsMermaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(lovalor));
                    					        	}
                    		    	        	else
                    		    	        		hsMermaDia.put(String.valueOf(cDiaGas.getTime()).concat("-").concat(String.valueOf(lIdDescarga)),new Long(loMerma));

                    			    		   merma=new Double(loMerma);
	            	    			           strbfileDesBuques.append(myFormatter2.format(merma));
            	    			    		   strbfileDesBuques.append(";");


		    				                   // The line ends only when VIAJE is not null;
		    				                   // otherwise the next row continues on the same line.
		    				                   if (strViaje!=null)
		    	                				{
						    			    		strbfileDesBuques.append(strViaje);
						    			    		strbfileDesBuques.append(";");
		    										strbfileDesBuques.append("\n");
	                    					    }
				    					}
	    	    					}

                            // Moves to the next gas day; with the daily period the loop runs once
                            // per calendar day of the range.
                            dateBeginClon=CenShpUtilities.calculaFecha(dateBeginClon, strtipoPeriodo, 1);
    	    				i++;
    				}

    			    if (!boActivateMDBATR) {

    					log.getInstance().trace("NOMBRE DEL FICHERO ANTIGUO");
    					// Name is the code, '_' and the time stamp; the MDBATR name also gets the
    					// configured suffix.
    					strNameFile = this.strCTECODIGOMDBATR+"_"+sDateFormatNameFile;
    			    } else {
									// Nombre del fichero con sufijo para el envío por SFTP
										 strNameFile = this.strCTECODIGOMDBATR+"_"+sDateFormatNameFile+"_"+CenShpShared.getGlobalCteString (conn,"SHP_GC_SUFIJO_FICHEROS",errorBundle);
    			    }



    				String sPathLocal = System.getProperty("java.io.tmpdir");

    				File fileSend = new File(sPathLocal, strNameFile);

    				FileOutputStream fileOutput = null;
    				DataOutputStream dataOutput = null;

    				// If a file of this name already exists nothing is written here, yet that file
    				// is still sent and then deleted.
    				if (fileSend.createNewFile()){
    					try {
    						fileOutput = new FileOutputStream(fileSend);
    						dataOutput = new DataOutputStream(fileOutput);

    						// writeBytes keeps only the low eight bits of each char, so characters
    						// beyond that range are not carried as they are.
    						dataOutput.writeBytes(strbfileDesBuques.toString());
    						dataOutput.flush();
    					} catch(Exception e){
	    	    			log.error(e.toString());
	    	    	    	e.printStackTrace();
	    				throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
    					} finally {
    						if (dataOutput != null) {
    							try {
        						dataOutput.close();
    							} catch (IOException e) {
    								e.printStackTrace();
    								throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
    							}
    						}
    						if (fileOutput != null) {
    							try {
        						fileOutput.close();
    							} catch (IOException e) {
    								e.printStackTrace();
    								throw Exception_helper.convertToCenBusinessRuleException(e, -100, e.getMessage(), e.getMessage());
    							}
        					}
    					}
    				}

    				String sHost = "", sRuta = "", sUsuario = "", sPassword = "";
    				int intPuerto=0;
    				if (!boActivateMDBATR)
    				{
						sHost = this.strCTESENDFILEHOST;
						// A missing or non-numeric port makes parseInt throw, which aborts the run
						// with the file error.
						intPuerto = Integer.parseInt (this.strCTESENDFILEPUERTO, 10);
						sUsuario = this.strCTESENDFILEUSUARIO;
						sPassword = this.strCTESENDFILEPASSWORD;
						sRuta = this.strCTESENDFILERUTA;

						sendFile (strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);
    				}
    				else
    				{
    						sHost = strCTESENDHOSTMDBATR;
				            intPuerto = Integer.parseInt(strCTESENDPUERTOMDBATR, 10);
				            sUsuario = strCTESENDUSUARIOMDBATR;
				            sPassword = strCTESENDPASSWORDMDBATR;
				            sRuta = strCTESENDRUTAMDBATR;

				            sendFileSFTP(strNameFile,sUsuario, sHost,intPuerto,sPassword, sPathLocal, sRuta,log);
    				}

					// Reached only when sending returns normally; after any exception the file
					// stays in the temp directory.
					fileSend.delete();

	    	    } catch(SQLException e){
		    	    			log.error(e.toString());
		    	    	    	e.printStackTrace();
		    	    		throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
		       		}
	    	    catch(Exception e){
    	    			log.error(e.toString());
    	    	    	e.printStackTrace();
    	    	    	throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileDescargasBuque"),CenShpShared.ERROR_CODE);
	    	    }
			log.trace("<-- End createFicheroDesBuques() -->");
			return;
	}
}
