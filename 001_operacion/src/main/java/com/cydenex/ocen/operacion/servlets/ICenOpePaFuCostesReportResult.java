package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * 
 * <br><b>Result Interface</b>
 * 
 * <p><ul>
 * <li><b>ProjectName</b>: <i>ocen</i></li>
 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
 * </ul><p>
 * 
 *
 */
public interface ICenOpePaFuCostesReportResult extends Result, IValidable
{


	/**
	 * <p><b>Method setDatosInforme(DatosInforme datosInforme)</b>
	 *
	 * @throws InvalidResult
	 */
	public abstract void setDatosInforme(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme datosInforme) throws InvalidResult;

	/**
	 * <p><b>Method setFecEdicion(String fecEdicion)</b>
	 *
	 * @throws InvalidResult
	 */
	public abstract void setFecEdicion(String fecEdicion) throws InvalidResult;

	/**
	 * <p><b>Method setNumRevision(String numRevision)</b>
	 *
	 * @throws InvalidResult
	 */
	public abstract void setNumRevision(String numRevision) throws InvalidResult;

	/**
	 * <p><b>Method setObservaciones(String observaciones)</b>
	 *
	 * @throws InvalidResult
	 */
	public abstract void setObservaciones(String observaciones) throws InvalidResult;


	/**
	 * 
	 * <br><b>Result Interface Implementation DataClass</b>
	 * 
	 * <p><ul>
	 * <li><b>ProjectName</b>: <i>ocen</i></li>
	 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
	 * </ul><p>
	 * 
	 * 
	 *
	 */
	class __CenOpePaFuCostesReport__ extends ExchangeStructure {
	
		/**
		 * Base index returned by appendSimpleDefinitions. Each setter addresses its field as this
		 * base plus the field's position in the constructor's array.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base index of the complex definitions. datosInforme is at base+0.
		 */
		private int nInitialComplexDefinition;
	
		/**
	 	* Constructs a new CenOpePaFuCostesReport for internal usage
	 	*
		* @param strName The name of the field
		* @param bRepeatable Allow for this field to repeat
		* @param bMandatory Forces this field to be in the stream if it is repeatable
	 	*/
		protected __CenOpePaFuCostesReport__(String strName,boolean bRepeatable, boolean bMandatory) {
			
				
				// bMandatory is passed before bRepeatable, which is the reverse of this
				// constructor's own parameter order. Check both lists whenever either signature
				// changes.
				super(strName, bMandatory, bRepeatable);
			
			
			
				// Append simple field definitions
				ExchangeVariable[] _simpleVariables = {
					new ExchangeVariable_String("fecEdicion", ""),
					new ExchangeVariable_String("numRevision", ""),
					new ExchangeVariable_String("observaciones", "")
				};
				// The array order fixes the offsets: fecEdicion is base+0, numRevision base+1 and
				// observaciones base+2. Reordering or inserting an entry shifts every setter
				// below.
				nInitialSimpleDefinition = appendSimpleDefinitions(_simpleVariables);
				
				// Append complex definition
				ExchangeStructure[] _complexVariables = {
					new DatosInforme()
				};
				// The single DatosInforme becomes complex definition base+0, the slot that
				// setDatosInforme writes.
				nInitialComplexDefinition = appendComplexDefinitions(_complexVariables);
			
		}
	
		/**
	 	* Constructs a new CenOpePaFuCostesReport object
	 	*/
		public __CenOpePaFuCostesReport__() {
			// The stream name is "CenOpePaFuCostesReport", with repeatable and mandatory both
			// false.
			this("CenOpePaFuCostesReport", false, false);
			
				// Only the public constructor attaches the arranger, after the protected one has
				// appended all definitions. An object built through the protected constructor
				// alone has no arranger written.
				writeArranger(new StructureArrangerNudeImpl(this));
			
		}
	
		
			/**
			 * <b>Method setDatosInforme(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme datosInforme)</b>
			 *
			 * @throws InvalidResult
			 */
			public void setDatosInforme(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme datosInforme) throws InvalidResult {
				
					// writeOnlyInstance is used here, where addDatos uses addInstance. The update
					// call that follows must name the same slot, base+0.
					readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(datosInforme);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				
			}
		
			/**
			 * <b>Method setFecEdicion(String fecEdicion)</b>
			 *
			 * @throws InvalidResult
			 */
			public void setFecEdicion(String fecEdicion) throws InvalidResult {
				
					// Every setter writes the value and then updates the same simple definition.
					// Both indices must stay equal and match "fecEdicion" at position 0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], fecEdicion);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
				
			}
		
			/**
			 * <b>Method setNumRevision(String numRevision)</b>
			 *
			 * @throws InvalidResult
			 */
			public void setNumRevision(String numRevision) throws InvalidResult {
				
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], numRevision);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
				
			}
		
			/**
			 * <b>Method setObservaciones(String observaciones)</b>
			 *
			 * @throws InvalidResult
			 */
			public void setObservaciones(String observaciones) throws InvalidResult {
				
					// Offset 2 matches "observaciones", the third entry of the constructor's
					// array.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], observaciones);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
				
			}
		
	}
	

	
	/**
	 * 
	 * <br><b>Result Interface Implementation DataClass</b>
	 * 
	 * <p><ul>
	 * <li><b>ProjectName</b>: <i>ocen</i></li>
	 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
	 * </ul><p>
	 * 
	 * 
	 *
	 */
	class DatosInforme extends ExchangeStructure 
	{
	
		/**
		 * Base index of the single complex definition, the datos entries.
		 */
		private int nInitialComplexDefinition;
	
		/**
	 	* Constructs a new DatosInforme for internal usage
		*
	 	* @param strName The name of the field
	 	* @param bRepeatable Allow for this field to repeat
	 	* @param bMandatory Forces this field to be in the stream if it is repeatable
	 	*/
		protected DatosInforme(String strName, boolean bRepeatable, boolean bMandatory) {
			
				// As in the other structures, bMandatory goes before bRepeatable.
				super(strName, bMandatory, bRepeatable);
			
			// Append complex definition
				
					
				
				ExchangeStructure[] _complexVariables = {
					new Datos()
				};
				// Datos sits at complex base+0, the slot that addDatos and removeDatos share.
				nInitialComplexDefinition = appendComplexDefinitions(_complexVariables);
			
		}
	
		/**
	 	* Constructs a new DatosInforme object
	 	*/
		public DatosInforme() {
			// The stream name is "datosInforme", the same name the enclosing report gives this
			// member.
			this("datosInforme", false, false);
			
				
				writeArranger(new StructureArrangerNudeImpl(this));
			
		}
	
		
			/**
			 * <b>Method addDatos(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme.Datos datos)</b>
			 *
			 * @throws InvalidResult
			 */
			public void addDatos(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme.Datos datos) throws InvalidResult {
				
					// addInstance appends, so repeated calls build a list of Datos in call order.
					// This is the only add/remove pair in this interface; every other structure is
					// written with writeOnlyInstance.
					readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(datos);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				
			}
		
			/**
			 * <b>Method removeDatos(int index)</b>
			 *
			 * @throws InvalidResult
			 */
			public void removeDatos(int index) throws InvalidResult {
				
					// index counts entries in the order addDatos appended them. What an
					// out-of-range index does is left to removeInstance.
					readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(index);
					updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
				
			}
		
		/**
		 * 
		 * <br><b>Datos DataClass (DatosInforme)</b>
		 * 
		 * <p><ul>
		 * <li><b>ProjectName</b>: <i>ocen</i></li>
		 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
		 * </ul><p>
		 * 
		 * 
		 *
		 */
		public static class Datos extends ExchangeStructure 
		{
		
			/**
			 * Base for nomFuncional, the only simple field here.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Base for bandasCarga (+0) and constantes (+1).
			 */
			private int nInitialComplexDefinition;
		
			/**
		 	* Constructs a new Datos for internal usage
			*
		 	* @param strName The name of the field
		 	* @param bRepeatable Allow for this field to repeat
		 	* @param bMandatory Forces this field to be in the stream if it is repeatable
		 	*/
			protected Datos(String strName, boolean bRepeatable, boolean bMandatory) {
				
					super(strName, bMandatory, bRepeatable);
				
				
					// Append simple field definitions
					ExchangeVariable[] _simpleVariables = {
						new ExchangeVariable_String("nomFuncional", "")
					};
					// nomFuncional is simple base+0.
					nInitialSimpleDefinition = appendSimpleDefinitions(_simpleVariables);
					
					// Append complex definition
					ExchangeStructure[] _complexVariables = {
						new BandasCarga(),
						new Constantes()
					};
					// The array order makes bandasCarga base+0 and constantes base+1.
					// setBandasCarga and setConstantes depend on that order.
					nInitialComplexDefinition = appendComplexDefinitions(_complexVariables);
				
			}
		
			/**
		 	* Constructs a new Datos object
		 	*/
			public Datos() {
				// Datos is the only structure in this interface created with bMandatory true.
				this("datos", true, true);
				
					writeArranger(new StructureArrangerNudeImpl(this));
				
			}
		
			
				/**
				 * <b>Method setBandasCarga(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga bandasCarga)</b>
				 *
				 * @throws InvalidResult
				 */
				public void setBandasCarga(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme.Datos.BandasCarga bandasCarga) throws InvalidResult {
					
						readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(bandasCarga);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
					
				}
			
				/**
				 * <b>Method setConstantes(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes constantes)</b>
				 *
				 * @throws InvalidResult
				 */
				public void setConstantes(com.cydenex.ocen.operacion.servlets.ICenOpePaFuCostesReportResult.DatosInforme.Datos.Constantes constantes) throws InvalidResult {
					
						// Offset 1 is constantes, the second entry of the complex array.
						readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(constantes);
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
					
				}
			
				/**
				 * <b>Method setNomFuncional(String nomFuncional)</b>
				 *
				 * @throws InvalidResult
				 */
				public void setNomFuncional(String nomFuncional) throws InvalidResult {
					
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], nomFuncional);
						updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
					
				}
			
			/**
			 * 
			 * <br><b>BandasCarga DataClass (DatosInforme)</b>
			 * 
			 * <p><ul>
			 * <li><b>ProjectName</b>: <i>ocen</i></li>
			 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
			 * </ul><p>
			 * 
			 * 
			 *
			 */
			public static class BandasCarga extends ExchangeStructure 
			{
			
				/**
				 * Base for the five string fields of a load band.
				 */
				private int nInitialSimpleDefinition;
			
				/**
			 	* Constructs a new BandasCarga for internal usage
				*
			 	* @param strName The name of the field
			 	* @param bRepeatable Allow for this field to repeat
			 	* @param bMandatory Forces this field to be in the stream if it is repeatable
			 	*/
				protected BandasCarga(String strName, boolean bRepeatable, boolean bMandatory) {
					
						super(strName, bMandatory, bRepeatable);
					
					
						// Append simple field definitions
						ExchangeVariable[] _simpleVariables = {
							new ExchangeVariable_String("numOrden", ""),
							new ExchangeVariable_String("numPotDesde", ""),
							new ExchangeVariable_String("numPotHasta", ""),
							new ExchangeVariable_String("numCargaPrefer", ""),
							new ExchangeVariable_String("numMolinos", "")
						};
						// Offsets follow the array: numOrden 0, numPotDesde 1, numPotHasta 2,
						// numCargaPrefer 3, numMolinos 4.
						nInitialSimpleDefinition = appendSimpleDefinitions(_simpleVariables);
						
					
				}
			
				/**
			 	* Constructs a new BandasCarga object
			 	*/
				public BandasCarga() {
					this("bandasCarga", false, false);
					
						writeArranger(new StructureArrangerNudeImpl(this));
					
				}
			
				
					/**
					 * <b>Method setNumOrden(String numOrden)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumOrden(String numOrden) throws InvalidResult {
						
							// Every value on this side is a String, whereas the request reads
							// num_orden as a Long, so values need converting between the two.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], numOrden);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						
					}
				
					/**
					 * <b>Method setNumPotDesde(String numPotDesde)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumPotDesde(String numPotDesde) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], numPotDesde);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						
					}
				
					/**
					 * <b>Method setNumPotHasta(String numPotHasta)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumPotHasta(String numPotHasta) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], numPotHasta);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						
					}
				
					/**
					 * <b>Method setNumCargaPrefer(String numCargaPrefer)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumCargaPrefer(String numCargaPrefer) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], numCargaPrefer);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						
					}
				
					/**
					 * <b>Method setNumMolinos(String numMolinos)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumMolinos(String numMolinos) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], numMolinos);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
						
					}
				
			}
			
			/**
			 * 
			 * <br><b>Constantes DataClass (DatosInforme)</b>
			 * 
			 * <p><ul>
			 * <li><b>ProjectName</b>: <i>ocen</i></li>
			 * <li><b>ServletName</b>: <i>CenOpePaFuCostes</i></li>
			 * </ul><p>
			 * 
			 * 
			 *
			 */
			public static class Constantes extends ExchangeStructure 
			{
			
				/**
				 * Base for the fifteen constants, all held as strings.
				 */
				private int nInitialSimpleDefinition;
			
				/**
			 	* Constructs a new Constantes for internal usage
				*
			 	* @param strName The name of the field
			 	* @param bRepeatable Allow for this field to repeat
			 	* @param bMandatory Forces this field to be in the stream if it is repeatable
			 	*/
				protected Constantes(String strName, boolean bRepeatable, boolean bMandatory) {
					
						super(strName, bMandatory, bRepeatable);
					
					
						// Append simple field definitions
						ExchangeVariable[] _simpleVariables = {
							new ExchangeVariable_String("numA1", ""),
							new ExchangeVariable_String("numA2", ""),
							new ExchangeVariable_String("numA3", ""),
							new ExchangeVariable_String("F", ""),
							new ExchangeVariable_String("N1", ""),
							new ExchangeVariable_String("T1", ""),
							new ExchangeVariable_String("PC1", ""),
							new ExchangeVariable_String("N2", ""),
							new ExchangeVariable_String("T2", ""),
							new ExchangeVariable_String("PC2", ""),
							new ExchangeVariable_String("N3", ""),
							new ExchangeVariable_String("T3", ""),
							new ExchangeVariable_String("PC3", ""),
							new ExchangeVariable_String("S", ""),
							new ExchangeVariable_String("TF", "")
						};
						// Stream names here are short ("F", "N1", "PC1", ...), while the setter
						// parameters read numF, numN1 and so on. Offsets: numA1 to numA3 are 0 to
						// 2, F is 3, then N, T, PC per group at 4 to 12, S is 13 and TF is 14.
						nInitialSimpleDefinition = appendSimpleDefinitions(_simpleVariables);
						
					
				}
			
				/**
			 	* Constructs a new Constantes object
			 	*/
				public Constantes() {
					this("constantes", false, false);
					
						writeArranger(new StructureArrangerNudeImpl(this));
					
				}
			
				
					/**
					 * <b>Method setNumA1(String numA1)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumA1(String numA1) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], numA1);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						
					}
				
					/**
					 * <b>Method setNumA2(String numA2)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumA2(String numA2) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], numA2);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						
					}
				
					/**
					 * <b>Method setNumA3(String numA3)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setNumA3(String numA3) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], numA3);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						
					}
				
					/**
					 * <b>Method setF(String numF)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setF(String numF) throws InvalidResult {
						
							// Offset 3 is the field named "F" in the stream.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], numF);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						
					}
				
					/**
					 * <b>Method setN1(String numN1)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setN1(String numN1) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], numN1);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
						
					}
				
					/**
					 * <b>Method setT1(String numT1)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setT1(String numT1) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], numT1);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
						
					}
				
					/**
					 * <b>Method setPC1(String numPC1)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setPC1(String numPC1) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], numPC1);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
						
					}
				
					/**
					 * <b>Method setN2(String numN2)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setN2(String numN2) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], numN2);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
						
					}
				
					/**
					 * <b>Method setT2(String numT2)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setT2(String numT2) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+8], numT2);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+8]);
						
					}
				
					/**
					 * <b>Method setPC2(String numPC2)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setPC2(String numPC2) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+9], numPC2);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+9]);
						
					}
				
					/**
					 * <b>Method setN3(String numN3)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setN3(String numN3) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+10], numN3);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+10]);
						
					}
				
					/**
					 * <b>Method setT3(String numT3)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setT3(String numT3) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+11], numT3);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+11]);
						
					}
				
					/**
					 * <b>Method setPC3(String numPC3)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setPC3(String numPC3) throws InvalidResult {
						
							// Offset 12 is "PC3", the last of the three N, T, PC groups.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+12], numPC3);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+12]);
						
					}
				
					/**
					 * <b>Method setS(String numS)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setS(String numS) throws InvalidResult {
						
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+13], numS);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+13]);
						
					}
				
					/**
					 * <b>Method setTF(String numTF)</b>
					 *
					 * @throws InvalidResult
					 */
					public void setTF(String numTF) throws InvalidResult {
						
							// Offset 14 is "TF", the final entry of the array.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+14], numTF);
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+14]);
						
					}
				
			}
			
		}
		
	}
	

	

}
