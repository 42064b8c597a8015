/*
 * Describes the nested layout of an incoming request as a tree of exchange structures and gives
 * typed read access to each value in it. Every structure constructor registers its scalar
 * variables and child structures with the base class and keeps the starting index each
 * registration returns. Its getters later read by that index plus the item's fixed position in the
 * declaration array. The root __CenOpePtAuxiliar__ holds one PtccInsertReg, which branches into
 * OtList (repeatable OtReg entries, each with an OtAgrup of one Agrup and repeatable Elementos),
 * Solicitante, and Autorizante (repeatable CondicionesEquipo under ListaCondiciones). Every
 * existsX method wraps its getter and turns InvalidRequest into false. The per-thread session in
 * the root's SESSION must be set before Solicitante's start timestamp is read, because that getter
 * converts the date using the session user's id.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * Request contract with the same two accessors that __CenOpePtAuxiliar__ defines; that nested
 * class extends ExchangeStructure3 only and does not declare that it implements this interface.
 */
public interface ICenOpePtAuxiliarRequest extends isf.servlets.Request, isf.servlets.IValidable {

	public PtccInsertReg getPtccInsertReg() throws isf.servlets.InvalidRequest;

	public boolean existsPtccInsertReg();

	/**
	 * Root of the structure tree. Its only registered child is PtccInsertReg, and it owns the
	 * thread-local session read by nested types.
	 */
	public static class __CenOpePtAuxiliar__ extends isf.servlets.ExchangeStructure3 {
		/**
		 * Base index returned by appendComplexDefinitions; PtccInsertReg is read at offset 0 from
		 * it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Static, but held per thread; writeSession overwrites the calling thread's value.
		 */
		static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
			// A thread that never called writeSession gets a fresh empty Session here. Because the
			// holder is an InheritableThreadLocal, a thread started after a set begins with its
			// parent's value.
			protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); }
		};

		/**
		 * Takes name and flags as parameters so the public constructor can fix them. It registers
		 * PtccInsertReg as the single child definition but installs no arranger.
		 */
		protected __CenOpePtAuxiliar__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new PtccInsertReg()
			};
			// The returned base index is kept because getters add fixed offsets to it, so the
			// order of the complexDefinitions array above decides those offsets.
			this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
		} 

		public __CenOpePtAuxiliar__() {
			this("CenOpePtAuxiliar", false, false);
			// The arranger is installed only here, after the protected constructor has registered
			// all children. A direct call to the protected constructor leaves the structure
			// without one.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		} 

		/**
		 * Replaces the calling thread's SESSION for every instance and every nested type.
		 * Solicitante.getFecHorIniTs reads it, so this must run before that getter is used.
		 */
		void writeSession(isf.servlets.Session session) {
			SESSION.set(session);
		}
		/**
		 * Returns the current thread's session value, which is the empty initial Session if
		 * nothing was written on this thread.
		 */
		isf.servlets.Session readSession() {
			return SESSION.get();
		}

		public PtccInsertReg getPtccInsertReg() throws isf.servlets.InvalidRequest { 
			// The child is declared non-repeatable, so instance 0 is the only one read.
			return (PtccInsertReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsPtccInsertReg() {
			try {
				// A null result and an InvalidRequest are both reported as absent.
				return getPtccInsertReg() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

	} 

	/**
	 * Main record of the request: eight scalar fields, followed by three child structures (OtList,
	 * Solicitante, Autorizante).
	 */
	public static class PtccInsertReg extends isf.servlets.ExchangeStructure3 {
		/**
		 * Fields and child structures are registered separately, so each has its own base index,
		 * and offsets in one never affect the other.
		 */
		private int nInitialField;
		private int nInitialComplexDefinition;

		protected PtccInsertReg(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// Position in this array is the offset each getter uses: alcance is 0, buzon 1, and so
			// on up to num_dias_dev at 7. Inserting or reordering an entry shifts every later
			// getter onto the wrong field.
			isf.servlets.ExchangeVariable[] fields = {
				new isf.servlets.ExchangeVariable_String("alcance", ""),	
				new isf.servlets.ExchangeVariable_Long("buzon", ""),	
				new isf.servlets.ExchangeVariable_Long("cod_elemento", "", true),	
				new isf.servlets.ExchangeVariable_Long("copia_solicitante", ""),	
				new isf.servlets.ExchangeVariable_Long("id_pt_principal", "", true),	
				new isf.servlets.ExchangeVariable_Long("llave", ""),	
				new isf.servlets.ExchangeVariable_String("llave_manual", ""),	
				new isf.servlets.ExchangeVariable_Long("num_dias_dev", "")
			};
			this.nInitialField= appendFields(fields);
			isf.servlets.ExchangeStructure[] complexDefinitions = {
				new OtList(),
				new Solicitante(),
				new Autorizante()
			};
			// Offsets follow this array: OtList is 0, Solicitante 1, Autorizante 2.
			this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
		} 

		public PtccInsertReg() {
			this("PtccInsertReg", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		} 

		public String getAlcance() throws isf.servlets.InvalidRequest { 
			// String getters pass false as the second argument of readFieldValue and return the
			// value uncast beyond String, so a null can reach the caller.
			return (String)readFieldValue(fields[nInitialField + 0], false);
		}
		public boolean existsAlcance() {
			try {
				return getAlcance() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public long getBuzon() throws isf.servlets.InvalidRequest { 
			// Each primitive long getter passes true to readFieldValue and unboxes with longValue.
			// For example, buzon is entry 1, so the read uses fields[nInitialField + 1].
			return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
		}

		public boolean existsBuzon() {
			try {
				// The value itself is discarded. The method answers true whenever the read does
				// not throw InvalidRequest, and any other exception propagates to the caller.
				getBuzon();
				return true;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public long getCodElemento() throws isf.servlets.InvalidRequest { 
			return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
		}

		public boolean existsCodElemento() {
			try {
				getCodElemento();
				return true;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public long getCopiaSolicitante() throws isf.servlets.InvalidRequest { 
			return ((Long)readFieldValue(fields[nInitialField + 3], true)).longValue();
		}

		public boolean existsCopiaSolicitante() {
			try {
				getCopiaSolicitante();
				return true;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public long getIdPtPrincipal() throws isf.servlets.InvalidRequest { 
			return ((Long)readFieldValue(fields[nInitialField + 4], true)).longValue();
		}

		public boolean existsIdPtPrincipal() {
			try {
				getIdPtPrincipal();
				return true;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public long getLlave() throws isf.servlets.InvalidRequest { 
			return ((Long)readFieldValue(fields[nInitialField + 5], true)).longValue();
		}

		public boolean existsLlave() {
			try {
				getLlave();
				return true;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public String getLlaveManual() throws isf.servlets.InvalidRequest { 
			return (String)readFieldValue(fields[nInitialField + 6], false);
		}
		public boolean existsLlaveManual() {
			try {
				return getLlaveManual() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public long getNumDiasDev() throws isf.servlets.InvalidRequest { 
			// num_dias_dev is the eighth and last declared field, hence offset 7.
			return ((Long)readFieldValue(fields[nInitialField + 7], true)).longValue();
		}

		public boolean existsNumDiasDev() {
			try {
				getNumDiasDev();
				return true;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Single-instance child at complex offset 0; the repeatable OtReg entries are reached
		 * through it.
		 */
		public OtList getOtList() throws isf.servlets.InvalidRequest { 
			return (OtList)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsOtList() {
			try {
				return getOtList() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public Solicitante getSolicitante() throws isf.servlets.InvalidRequest { 
			return (Solicitante)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsSolicitante() {
			try {
				return getSolicitante() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		public Autorizante getAutorizante() throws isf.servlets.InvalidRequest { 
			return (Autorizante)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}
		public boolean existsAutorizante() {
			try {
				return getAutorizante() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

		/**
		 * Container with no scalar fields of its own. Its one child definition, OtReg, is
		 * repeatable, so it is read by count and index rather than by instance 0 alone.
		 */
		public static class OtList extends isf.servlets.ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected OtList(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new OtReg()
				};
				this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
			} 

			public OtList() {
				this("OtList", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			} 

			/**
			 * Number of OtReg instances present in the request; valid indexes for getOtReg run
			 * from 0 to this count minus one.
			 */
			public int getOtRegCount() throws isf.servlets.InvalidRequest { 
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}

			/**
			 * Instance 0 is the first entry, matching the readInstance(0) calls used for
			 * single-instance children.
			 */
			public OtReg getOtReg(int n) throws isf.servlets.InvalidRequest { 
				return (OtReg)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			/**
			 * For a repeatable child, existence means at least one instance: a count of zero, or
			 * an InvalidRequest while counting, gives false.
			 */
			public boolean existsOtReg() {
				try {
					return getOtRegCount() > 0;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * One entry of the OtList: four scalar fields (action at offset 0 through principal at
			 * 3) and its own OtAgrup child.
			 */
			public static class OtReg extends isf.servlets.ExchangeStructure3 {
				private int nInitialField;
				private int nInitialComplexDefinition;

				protected OtReg(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					isf.servlets.ExchangeVariable[] fields = {
						new isf.servlets.ExchangeVariable_String("action", "", true),	
						new isf.servlets.ExchangeVariable_Long("id_ot", "", true),	
						new isf.servlets.ExchangeVariable_Long("num_ot", "", true),	
						new isf.servlets.ExchangeVariable_Long("principal", "")
					};
					this.nInitialField= appendFields(fields);
					isf.servlets.ExchangeStructure[] complexDefinitions = {
						new OtAgrup()
					};
					this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
				} 

				public OtReg() {
					// The true second argument marks this structure as repeatable, which is why
					// OtList exposes a count and an indexed getter for it.
					this("OtReg", true, false);
					writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
				} 

				public String getAction() throws isf.servlets.InvalidRequest { 
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}
				public boolean existsAction() {
					try {
						return getAction() != null;
					} catch (isf.servlets.InvalidRequest ex) {
						return false;
					}
				}

				public long getIdOt() throws isf.servlets.InvalidRequest { 
					return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
				}

				public boolean existsIdOt() {
					try {
						getIdOt();
						return true;
					} catch (isf.servlets.InvalidRequest ex) {
						return false;
					}
				}

				public long getNumOt() throws isf.servlets.InvalidRequest { 
					return ((Long)readFieldValue(fields[nInitialField + 2], true)).longValue();
				}

				public boolean existsNumOt() {
					try {
						getNumOt();
						return true;
					} catch (isf.servlets.InvalidRequest ex) {
						return false;
					}
				}

				public long getPrincipal() throws isf.servlets.InvalidRequest { 
					return ((Long)readFieldValue(fields[nInitialField + 3], true)).longValue();
				}

				public boolean existsPrincipal() {
					try {
						getPrincipal();
						return true;
					} catch (isf.servlets.InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Each OtReg instance has its own OtAgrup, read as the single instance 0 under
				 * that entry.
				 */
				public OtAgrup getOtAgrup() throws isf.servlets.InvalidRequest { 
					return (OtAgrup)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
				}
				public boolean existsOtAgrup() {
					try {
						return getOtAgrup() != null;
					} catch (isf.servlets.InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Grouping block under one OtReg: a single Agrup (offset 0) and a repeatable list
				 * of Elementos (offset 1).
				 */
				public static class OtAgrup extends isf.servlets.ExchangeStructure3 {
					private int nInitialComplexDefinition;

					protected OtAgrup(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
						isf.servlets.ExchangeStructure[] complexDefinitions = {
							new Agrup(),
							new Elementos()
						};
						this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
					} 

					public OtAgrup() {
						this("OtAgrup", false, false);
						writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
					} 

					public Agrup getAgrup() throws isf.servlets.InvalidRequest { 
						return (Agrup)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
					}
					public boolean existsAgrup() {
						try {
							return getAgrup() != null;
						} catch (isf.servlets.InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Counts the Elementos instances under this OtAgrup only, not across all OtReg
					 * entries.
					 */
					public int getElementosCount() throws isf.servlets.InvalidRequest { 
						return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
					}

					public Elementos getElementos(int n) throws isf.servlets.InvalidRequest { 
						return (Elementos)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
					}
					public boolean existsElementos() {
						try {
							return getElementosCount() > 0;
						} catch (isf.servlets.InvalidRequest ex) {
							return false;
						}
					}

					/**
					 * Two scalar fields, des_agrupacion at offset 0 and id_agrupacion at offset 1,
					 * with no child structures.
					 */
					public static class Agrup extends isf.servlets.ExchangeStructure3 {
						private int nInitialField;

						protected Agrup(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
							isf.servlets.ExchangeVariable[] fields = {
								new isf.servlets.ExchangeVariable_String("des_agrupacion", "", true),	
								new isf.servlets.ExchangeVariable_Long("id_agrupacion", "", true)
							};
							this.nInitialField= appendFields(fields);
						} 

						public Agrup() {
							this("Agrup", false, false);
							writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
						} 

						public String getDesAgrupacion() throws isf.servlets.InvalidRequest { 
							return (String)readFieldValue(fields[nInitialField + 0], false);
						}
						public boolean existsDesAgrupacion() {
							try {
								return getDesAgrupacion() != null;
							} catch (isf.servlets.InvalidRequest ex) {
								return false;
							}
						}

						public long getIdAgrupacion() throws isf.servlets.InvalidRequest { 
							return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
						}

						public boolean existsIdAgrupacion() {
							try {
								getIdAgrupacion();
								return true;
							} catch (isf.servlets.InvalidRequest ex) {
								return false;
							}
						}

					} 

					/**
					 * Repeatable leaf with two long fields, id_secuencial_elementos at offset 0
					 * and seleccionado at offset 1.
					 */
					public static class Elementos extends isf.servlets.ExchangeStructure3 {
						private int nInitialField;

						protected Elementos(String strName, boolean bRepeatable, boolean bMandatory) {
							super(strName, bRepeatable, bMandatory);
							isf.servlets.ExchangeVariable[] fields = {
								new isf.servlets.ExchangeVariable_Long("id_secuencial_elementos", "", true),	
								new isf.servlets.ExchangeVariable_Long("seleccionado", "", true)
							};
							this.nInitialField= appendFields(fields);
						} 

						public Elementos() {
							this("Elementos", true, false);
							writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
						} 

						public long getIdSecuencialElementos() throws isf.servlets.InvalidRequest { 
							return ((Long)readFieldValue(fields[nInitialField + 0], true)).longValue();
						}

						public boolean existsIdSecuencialElementos() {
							try {
								getIdSecuencialElementos();
								return true;
							} catch (isf.servlets.InvalidRequest ex) {
								return false;
							}
						}

						public long getSeleccionado() throws isf.servlets.InvalidRequest { 
							return ((Long)readFieldValue(fields[nInitialField + 1], true)).longValue();
						}

						public boolean existsSeleccionado() {
							try {
								getSeleccionado();
								return true;
							} catch (isf.servlets.InvalidRequest ex) {
								return false;
							}
						}

					} 

				} 

			} 

		} 

		/**
		 * Registers its values through appendSimpleDefinitions rather than appendFields, so its
		 * getters index the simpleDefinitions array.
		 */
		public static class Solicitante extends isf.servlets.ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Solicitante(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// Offsets by position: ind_descargo 0, ind_pruebas 1, fec_hor_ini_ts 2, duracion
				// 3, otras_cond 4.
				isf.servlets.ExchangeVariable[] simpleDefinitions = {
					new isf.servlets.ExchangeVariable_Long("ind_descargo", "", true),	
					new isf.servlets.ExchangeVariable_Long("ind_pruebas", ""),	
					new isf.servlets.ExchangeVariable_DateTime("fec_hor_ini_ts", ""),	
					new isf.servlets.ExchangeVariable_String("duracion", ""),	
					new isf.servlets.ExchangeVariable_String("otras_cond", "")
				};
				this.nInitialSimpleDefinition= appendSimpleDefinitions(simpleDefinitions);
			} 

			public Solicitante() {
				this("Solicitante", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			} 

			public long getIndDescargo() throws isf.servlets.InvalidRequest { 
				// Reads simpleDefinitions, not fields, using the base index returned at
				// construction.
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}

			public boolean existsIndDescargo() {
				try {
					getIndDescargo();
					return true;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public long getIndPruebas() throws isf.servlets.InvalidRequest { 
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}

			public boolean existsIndPruebas() {
				try {
					getIndPruebas();
					return true;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Reads the user id from the per-thread __CenOpePtAuxiliar__.SESSION, so the session last
			 * passed to writeSession on this thread decides which user's time zone applies here.
			 */
			public java.util.Date getFecHorIniTs() throws isf.servlets.InvalidRequest { 
				// Converts the received date to the server time zone for the session user
				return CenBdiTimeZoneHelper.getInstance().convertToServerDate((java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false), __CenOpePtAuxiliar__.SESSION.get().getUser().getId());
			}
			/**
			 * Goes through the time-zone conversion as well, so its answer also depends on the
			 * session set on this thread. Only InvalidRequest is caught.
			 */
			public boolean existsFecHorIniTs() {
				try {
					return getFecHorIniTs() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public String getDuracion() throws isf.servlets.InvalidRequest { 
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			public boolean existsDuracion() {
				try {
					return getDuracion() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public String getOtrasCond() throws isf.servlets.InvalidRequest { 
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			public boolean existsOtrasCond() {
				try {
					return getOtrasCond() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

		} 

		/**
		 * Has its own ind_descargo and ind_pruebas definitions, separate from Solicitante's, plus
		 * three text values and one child list.
		 */
		public static class Autorizante extends isf.servlets.ExchangeStructure3 {
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected Autorizante(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				isf.servlets.ExchangeVariable[] simpleDefinitions = {
					new isf.servlets.ExchangeVariable_Long("ind_descargo", "", true),	
					new isf.servlets.ExchangeVariable_Long("ind_pruebas", ""),	
					new isf.servlets.ExchangeVariable_String("otros", ""),	
					new isf.servlets.ExchangeVariable_String("mediciones", ""),	
					new isf.servlets.ExchangeVariable_String("observaciones", "")
				};
				// Simple definitions are appended first and complex ones second; each base index
				// is stored separately, so neither affects the other's offsets.
				this.nInitialSimpleDefinition= appendSimpleDefinitions(simpleDefinitions);
				isf.servlets.ExchangeStructure[] complexDefinitions = {
					new ListaCondiciones()
				};
				this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
			} 

			public Autorizante() {
				this("Autorizante", false, false);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
			} 

			/**
			 * Single-instance child at complex offset 0, holding the repeatable CondicionesEquipo
			 * entries.
			 */
			public ListaCondiciones getListaCondiciones() throws isf.servlets.InvalidRequest { 
				return (ListaCondiciones)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
			}
			public boolean existsListaCondiciones() {
				try {
					return getListaCondiciones() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public long getIndDescargo() throws isf.servlets.InvalidRequest { 
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
			}

			public boolean existsIndDescargo() {
				try {
					getIndDescargo();
					return true;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public long getIndPruebas() throws isf.servlets.InvalidRequest { 
				return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], true)).longValue();
			}

			public boolean existsIndPruebas() {
				try {
					getIndPruebas();
					return true;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public String getOtros() throws isf.servlets.InvalidRequest { 
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsOtros() {
				try {
					return getOtros() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public String getMediciones() throws isf.servlets.InvalidRequest { 
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			public boolean existsMediciones() {
				try {
					return getMediciones() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			public String getObservaciones() throws isf.servlets.InvalidRequest { 
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			public boolean existsObservaciones() {
				try {
					return getObservaciones() != null;
				} catch (isf.servlets.InvalidRequest ex) {
					return false;
				}
			}

			/**
			 * Container whose only child definition, CondicionesEquipo, is repeatable and read by
			 * count and index.
			 */
			public static class ListaCondiciones extends isf.servlets.ExchangeStructure3 {
				private int nInitialComplexDefinition;

				protected ListaCondiciones(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					isf.servlets.ExchangeStructure[] complexDefinitions = {
						new CondicionesEquipo()
					};
					this.nInitialComplexDefinition= appendComplexDefinitions(complexDefinitions);
				} 

				public ListaCondiciones() {
					this("ListaCondiciones", false, false);
					writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
				} 

				public int getCondicionesEquipoCount() throws isf.servlets.InvalidRequest { 
					return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
				}

				public CondicionesEquipo getCondicionesEquipo(int n) throws isf.servlets.InvalidRequest { 
					return (CondicionesEquipo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
				}
				/**
				 * Existence means a count above zero; an InvalidRequest while counting gives
				 * false.
				 */
				public boolean existsCondicionesEquipo() {
					try {
						return getCondicionesEquipoCount() > 0;
					} catch (isf.servlets.InvalidRequest ex) {
						return false;
					}
				}

				/**
				 * Repeatable leaf with two long values, idRiesgo at offset 0 and estadoDelRiesgo
				 * at offset 1. Unlike the other long getters, its getters return boxed Long.
				 */
				public static class CondicionesEquipo extends isf.servlets.ExchangeStructure3 {
					private int nInitialSimpleDefinition;

					protected CondicionesEquipo(String strName, boolean bRepeatable, boolean bMandatory) {
						super(strName, bRepeatable, bMandatory);
						isf.servlets.ExchangeVariable[] simpleDefinitions = {
							new isf.servlets.ExchangeVariable_Long("idRiesgo", ""),	
							new isf.servlets.ExchangeVariable_Long("estadoDelRiesgo", "")
						};
						this.nInitialSimpleDefinition= appendSimpleDefinitions(simpleDefinitions);
					} 

					public CondicionesEquipo() {
						this("CondicionesEquipo", true, false);
						writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
					} 

					public Long getIdRiesgo() throws isf.servlets.InvalidRequest { 
						// Returns the boxed Long without unboxing, so a null from readFieldValue
						// reaches the caller, and existsIdRiesgo treats it as absent.
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
					}
					public boolean existsIdRiesgo() {
						try {
							return getIdRiesgo() != null;
						} catch (isf.servlets.InvalidRequest ex) {
							return false;
						}
					}

					public Long getEstadoDelRiesgo() throws isf.servlets.InvalidRequest { 
						// Same pattern as getIdRiesgo, one position further in simpleDefinitions.
						// A null is passed through, and existsEstadoDelRiesgo reports it as
						// absent.
						return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
					}
					public boolean existsEstadoDelRiesgo() {
						try {
							return getEstadoDelRiesgo() != null;
						} catch (isf.servlets.InvalidRequest ex) {
							return false;
						}
					}

				} 

			} 

		} 

	} 

}
