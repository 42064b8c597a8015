/*
 * Defines a nested exchange structure for a result: a root holding a single LisCur, which carries
 * the num_puntos_total integer and any number of Cur entries. Each Cur has six simple fields and a
 * single LisTra of repeatable Tra entries, and each Tra has six numeric fields and repeatable Data
 * points with valueX and valueY. Every level registers its simple and complex definitions in its
 * protected constructor and keeps the offset the base class returns for each group. Each setter
 * writes at that offset plus the field's position in the registered array, then calls the matching
 * update for the same definition. The only shared state is a static per-thread Session, which
 * setFecIniValTs reads to convert dates, so the session must be written earlier on the same
 * thread.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

public interface ICenOpeCeiGraCurGruEvaluateResult extends Result, IValidable {
	/**
	 * Receives the whole LisCur tree at once, and like every write below it can fail with
	 * InvalidResult.
	 */
	public void setLisCur(LisCur myLisCur) throws InvalidResult;
	

	/**
	 * Root structure named CenOpeCeiGraCurGruEvaluate, neither repeatable nor mandatory, whose
	 * only complex definition is a LisCur template.
	 */
	class __CenOpeCeiGraCurGruEvaluate__ extends ExchangeStructure3 {
		private int nInitialComplexDefinition;
		/**
		 * Being static, it gives one Session per thread to every instance of every nested class.
		 * Being inheritable, threads started afterwards from a thread begin with the same Session
		 * reference. A thread that never calls writeSession gets a fresh Session from
		 * initialValue.
		 */
		private static final ThreadLocal<Session> THREAD_SESSION=new InheritableThreadLocal<Session>() {
			protected Session initialValue() {
				return new Session();
			}
		};
		protected __CenOpeCeiGraCurGruEvaluate__(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory);
			// This is a local array; setLisCur later reaches the registered definition through the
			// inherited complexDefinitions field at the stored offset, not through this variable.
			ExchangeStructure[] complexDefinitions= new ExchangeStructure[] {
			
				new LisCur()
			};
			// The returned offset marks where this array was placed; with one entry, the LisCur
			// definition sits at that offset plus 0.
			this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
	
		public __CenOpeCeiGraCurGruEvaluate__() {
			this("CenOpeCeiGraCurGruEvaluate", false, false);				
			// Only the public constructor writes an arranger; an instance built through the
			// protected constructor alone has none written.
			this.writeArranger(new StructureArrangerNudeImpl2(this));;					 		
		}
		
		
		/**
		 * This replaces the session for all instances on the calling thread, not just this one.
		 * Call it before any Cur date is set.
		 */
		void writeSession(Session session) {
			__CenOpeCeiGraCurGruEvaluate__.THREAD_SESSION.set(session);
		}
		
		/**
		 * Returns whatever writeSession last set on this thread, or a value inherited from the
		 * parent thread, or else the initialValue default.
		 */
		Session readSession() {
			return __CenOpeCeiGraCurGruEvaluate__.THREAD_SESSION.get();
		}

		
		public void setLisCur(LisCur myLisCur) throws InvalidResult{
				// writeOnlyInstance is used here, against addInstance for the repeatable levels,
				// matching the false repeatable flag LisCur passes to its constructor.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myLisCur);
				// The update names the same index as the write above it, so if either index
				// changes, both must change together.
				this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
		}

	}
	/**
	 * Holds the num_puntos_total integer and the repeatable Cur entries; its public constructor
	 * marks it non-repeatable and optional.
	 */
	class LisCur extends ExchangeStructure3 {
		
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;
	
	
	
		protected LisCur(String strName, boolean bRepeatable, boolean bMandatory){
			super(strName, bRepeatable, bMandatory);
			// An entry's position in this array is what the setters add to
			// nInitialSimpleDefinition, so reordering or inserting entries shifts which field each
			// setter writes.
			final ExchangeVariable[] simpleDefinitions= new ExchangeVariable[] {
			
				new ExchangeVariable_Int("num_puntos_total", "Número de puntos totales evaluados", true)
			};

			this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);

			final ExchangeStructure[] complexDefinitions= new ExchangeStructure[] {
			
				new Cur()
			};
			this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
		}
	
		public LisCur() {
			this("lis_cur", false, false);				
			this.writeArranger(new StructureArrangerNudeImpl2(this));;					 		
		}

		
		public void addCur(Cur myCur) throws InvalidResult{
			// addInstance appends one more Cur, since the Cur definition is built as repeatable.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myCur);
			this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		
		
		
		public void removeCur(int nIndex) throws InvalidResult{
			// nIndex selects among the Cur instances already added; what happens when it is out of
			// range is decided by removeInstance.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(nIndex);
			this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
		}
		
		public void setNumPuntosTotal(Integer myNumPuntosTotal) throws InvalidResult{
				// The argument is a boxed Integer, so a null reaches writeFieldValueObj unchanged.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], myNumPuntosTotal);				
				this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+0]);
		}

		
		/**
		 * Repeatable entry with six simple fields and one LisTra.
		 */
		public static class Cur extends ExchangeStructure3 {
			
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
		
		
		
			protected Cur(String strName, boolean bRepeatable, boolean bMandatory){
				super(strName, bRepeatable, bMandatory);
				// Setter offsets are 0 id_gra_cur, 1 flg_gra_cur_on, 2 val_par_gra_cur, 3
				// titulo_cur, 4 fec_ini_val_ts and 5 num_puntos_fijos. For example, if
				// appendSimpleDefinitions returned 2, setFecIniValTs would write definition 6.
				final ExchangeVariable[] simpleDefinitions= new ExchangeVariable[] {
				
					new ExchangeVariable_Long("id_gra_cur", "", true),
					new ExchangeVariable_Boolean("flg_gra_cur_on", "", true),
					new ExchangeVariable_String("val_par_gra_cur", "", true),
					new ExchangeVariable_String("titulo_cur", "Será el título de la Curva cuando se represente gráficamente", true),
					new ExchangeVariable_DateTime("fec_ini_val_ts", "", true),
					new ExchangeVariable_Int("num_puntos_fijos", "evaluados", true)
				};

				this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);

				final ExchangeStructure[] complexDefinitions= new ExchangeStructure[] {
				
					new LisTra()
				};
				this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
			}
		
			public Cur() {
				this("cur", true, false);				
				this.writeArranger(new StructureArrangerNudeImpl2(this));;					 		
			}

			
			public void setLisTra(LisTra myLisTra) throws InvalidResult{
					// Replaces this Cur's single LisTra the same way setLisCur does at the root.
					this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).writeOnlyInstance(myLisTra);
					this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
			}

			
			public void setIdGraCur(Long myIdGraCur) throws InvalidResult{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], myIdGraCur);				
					this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+0]);
			}

			public void setFlgGraCurOn(Boolean myFlgGraCurOn) throws InvalidResult{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1], myFlgGraCurOn);				
					this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+1]);
			}

			public void setValParGraCur(String myValParGraCur) throws InvalidResult{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+2], myValParGraCur);				
					this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+2]);
			}

			public void setTituloCur(String myTituloCur) throws InvalidResult{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+3], myTituloCur);				
					this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+3]);
			}

			public void setFecIniValTs(Date myFecIniValTs) throws InvalidResult{
					// The date is converted with the user held in this thread's session before it is
					// stored. So writeSession must already have run with a session that has a
					// user, and the stored value is the converted date, not the argument as
					// passed.
					myFecIniValTs=CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecIniValTs, __CenOpeCeiGraCurGruEvaluate__.THREAD_SESSION.get().getUser().getId());
					// If the session has no user, the getUser().getId() chain fails before this
					// write, so the field keeps its earlier value.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+4], myFecIniValTs);				
					this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+4]);
			}

			public void setNumPuntosFijos(Integer myNumPuntosFijos) throws InvalidResult{
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+5], myNumPuntosFijos);				
					this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+5]);
			}


			
			/**
			 * Non-repeatable container whose only content is repeatable Tra entries; having no
			 * simple fields, it keeps only a complex offset.
			 */
			public static class LisTra extends ExchangeStructure3 {
				
				private int nInitialComplexDefinition;
			
			
			
				protected LisTra(String strName, boolean bRepeatable, boolean bMandatory){
					super(strName, bRepeatable, bMandatory);
					final ExchangeStructure[] complexDefinitions= new ExchangeStructure[] {
					
						new Tra()
					};
					this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
				}
			
				public LisTra() {
					this("lis_tra", false, false);				
					this.writeArranger(new StructureArrangerNudeImpl2(this));;					 		
				}

				
				public void addTra(Tra myTra) throws InvalidResult{
					// Each call appends one more Tra, since Tra is built with the repeatable flag
					// set.
					this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myTra);
					this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
				}
				
				
				
				public void removeTra(int nIndex) throws InvalidResult{
					this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(nIndex);
					this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
				}
				

				
				/**
				 * Repeatable entry holding ord_cur_tra, the two x limits, three coefficients and
				 * repeatable Data points.
				 */
				public static class Tra extends ExchangeStructure3 {
					
					private int nInitialSimpleDefinition;
					private int nInitialComplexDefinition;
				
				
				
					protected Tra(String strName, boolean bRepeatable, boolean bMandatory){
						super(strName, bRepeatable, bMandatory);
						// Only ord_cur_tra is built with the third argument set to true; the five
						// Double variables use the two-argument constructor. Setter offsets are 0
						// ord_cur_tra, 1 lim_inf_par_x, 2 lim_sup_par_x, and 3 to 5 for
						// coefficients a, b and c.
						final ExchangeVariable[] simpleDefinitions= new ExchangeVariable[] {
						
							new ExchangeVariable_Long("ord_cur_tra", "", true),
							new ExchangeVariable_Double("lim_inf_par_x", ""),
							new ExchangeVariable_Double("lim_sup_par_x", ""),
							new ExchangeVariable_Double("coe_gra_cur_tra_a", ""),
							new ExchangeVariable_Double("coe_gra_cur_tra_b", ""),
							new ExchangeVariable_Double("coe_gra_cur_tra_c", "")
						};

						this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);

						final ExchangeStructure[] complexDefinitions= new ExchangeStructure[] {
						
							new Data()
						};
						this.nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
					}
				
					public Tra() {
						this("tra", true, false);				
						this.writeArranger(new StructureArrangerNudeImpl2(this));;					 		
					}

					
					public void addData(Data myData) throws InvalidResult{
						// Each call appends one Data point to this Tra.
						this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).addInstance(myData);
						this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
					}
					
					
					
					public void removeData(int nIndex) throws InvalidResult{
						this.readFinalStructureForWrite(this.nInitialComplexDefinition+0).removeInstance(nIndex);
						this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition+0]);
					}
					
					public void setOrdCurTra(Long myOrdCurTra) throws InvalidResult{
							this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], myOrdCurTra);				
							this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+0]);
					}

					/**
					 * Nothing here ties lim_inf_par_x to lim_sup_par_x; any Double, including
					 * null, is passed straight to writeFieldValueObj.
					 */
					public void setLimInfParX(Double myLimInfParX) throws InvalidResult{
							this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1], myLimInfParX);				
							this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+1]);
					}

					public void setLimSupParX(Double myLimSupParX) throws InvalidResult{
							this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+2], myLimSupParX);				
							this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+2]);
					}

					public void setCoeGraCurTraA(Double myCoeGraCurTraA) throws InvalidResult{
							this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+3], myCoeGraCurTraA);				
							this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+3]);
					}

					public void setCoeGraCurTraB(Double myCoeGraCurTraB) throws InvalidResult{
							this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+4], myCoeGraCurTraB);				
							this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+4]);
					}

					public void setCoeGraCurTraC(Double myCoeGraCurTraC) throws InvalidResult{
							this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+5], myCoeGraCurTraC);				
							this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+5]);
					}


					
					/**
					 * Leaf of the tree with two Double fields and no complex definitions, so
					 * unlike the other levels it never calls appendComplexDefinitions or keeps a
					 * complex offset.
					 */
					public static class Data extends ExchangeStructure3 {
						
						private int nInitialSimpleDefinition;
					
					
					
						protected Data(String strName, boolean bRepeatable, boolean bMandatory){
							super(strName, bRepeatable, bMandatory);
							final ExchangeVariable[] simpleDefinitions= new ExchangeVariable[] {
							
								new ExchangeVariable_Double("valueX", "", true),
								new ExchangeVariable_Double("valueY", "", true)
							};

							this.nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);

						}
					
						public Data() {
							this("data", true, false);				
							this.writeArranger(new StructureArrangerNudeImpl2(this));;					 		
						}

						
						/**
						 * valueX sits at offset 0 and valueY at offset 1, and each setter writes
						 * only its own coordinate.
						 */
						public void setValueX(Double myValueX) throws InvalidResult{
								this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+0], myValueX);				
								this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+0]);
						}

						public void setValueY(Double myValueY) throws InvalidResult{
								this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition+1], myValueY);				
								this.updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition+1]);
						}

					}
				}
			}
		}
	}
}
