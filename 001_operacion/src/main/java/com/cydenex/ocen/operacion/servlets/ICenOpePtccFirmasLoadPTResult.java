/*
 * Builds the result tree for a signature load as nested ExchangeStructure3 types. A root structure
 * holds a configuration block and a history block, and each level below declares its own children.
 * Every class fixes its layout in its constructor: it appends an array of simple definitions
 * (typed variables) and/or complex definitions (child structures) and keeps the offset that each
 * append returns. Its setters then address a slot as that offset plus the entry's position in the
 * array. Repeatable children are filled through add and remove, single children through a set that
 * writes the only instance. The two date setters read a per-thread Session held statically by the
 * root class, so that session has to be written on the calling thread first.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Result contract for this load: a caller supplies the two top-level blocks through these setters,
 * and each may throw InvalidResult. The classes nested below are members of an interface, so Java
 * makes them public and static, and they are built without any outer instance.
 */
public interface ICenOpePtccFirmasLoadPTResult extends
		isf.servlets.Result,
		isf.servlets.IValidable
{
	/**
	 * Takes the whole configuration block. The root structure below has a method with the same
	 * signature that writes it as the only instance of its first complex child.
	 */
	public void setListConfiguraciones (ListConfiguraciones myListConfiguraciones) throws isf.servlets.InvalidResult;
	/**
	 * Takes the whole history block. The root structure's method of the same signature writes it
	 * into its second complex child.
	 */
	public void setHcoDetModif (HcoDetModif myHcoDetModif) throws isf.servlets.InvalidResult;
	
	/**
	 * Root of the tree, with exchange name CenOpePtccFirmasLoadPT; it is neither repeatable nor
	 * mandatory. Its complex children are the configuration block at offset +0 and the history
	 * block at offset +1. It also owns the SESSION that both fecha setters further down read, even
	 * though they belong to other classes.
	 */
	public class __CenOpePtccFirmasLoadPT__ extends isf.servlets.ExchangeStructure3
	{
		/**
		 * Offset returned by appendComplexDefinitions. The setters add 0 or 1 to it, matching each
		 * child's position in the constructor array. Each class in this file keeps its own private
		 * copy of such an offset.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * Static, but held per thread, so each thread has one Session for every structure in this
		 * file. writeSession replaces it for the calling thread only. Both setFecha methods read
		 * the user id from it, so the session for the current user has to be written before any
		 * date is set.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() { protected Session initialValue() { return new Session(); }};		
		
		/**
		 * Builds the layout only and writes no arranger, so code that calls this constructor
		 * directly gets none from it.
		 */
		protected __CenOpePtccFirmasLoadPT__ (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super (strName,bRepeatable,bMandatory);
		
			// This local array shadows the inherited complexDefinitions field that the setters
			// index, and only the local is passed to append. The order of entries fixes the slots:
			// putting HcoDetModif ahead of ListConfiguraciones would make each setter write into
			// the other's slot.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new ListConfiguraciones(),
				new HcoDetModif(),
			};
			
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * No-argument constructor that yields a complete, arranged root. Every structure class in
		 * this file has a no-argument constructor that follows the same two steps: delegate with a
		 * fixed name and flags, then write an arranger.
		 */
		public __CenOpePtccFirmasLoadPT__ ()
		{
			this("CenOpePtccFirmasLoadPT",false,false);
			// Runs after the delegated constructor has appended both child definitions, so the
			// arranger is created over the finished layout.
			writeArranger (new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * This replaces the static session for the calling thread only.
		 */
		void writeSession(Session session)
		{
			// Package-private, like readSession, so only classes in this package can change the
			// session that the date setters see. Because SESSION is an InheritableThreadLocal,
			// threads created afterwards by this thread start out with this same Session object.
			__CenOpePtccFirmasLoadPT__.SESSION.set(session);
		}
		/**
		 * This returns the static session of the calling thread, the one written last on it.
		 */
		Session readSession()
		{
			// On a thread where nothing has been written or inherited, get runs initialValue once
			// and returns a new default Session, which then stays bound to that thread.
			return __CenOpePtccFirmasLoadPT__.SESSION.get();
		}			
		
		public void setListConfiguraciones (ListConfiguraciones myListConfiguraciones) throws isf.servlets.InvalidResult
		{
			// readFinalStructureForWrite selects the child slot at offset +0, and
			// writeOnlyInstance puts this object there as its single instance; repeatable children
			// use addInstance instead. Each complex setter in this file writes first and then
			// calls updateComplexStructure on the same definition.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListConfiguraciones);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void setHcoDetModif (HcoDetModif myHcoDetModif) throws isf.servlets.InvalidResult
		{
			// Same pattern at offset +1, the history block. If the constructor array were
			// reordered, this index would have to change with it.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myHcoDetModif);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
		}
	}
	
	/**
	 * Configuration block with exchange name list_configuraciones; it is single and not mandatory.
	 * It holds the repeatable configuracion entries at complex offset +0 and one user list at +1.
	 */
	public class ListConfiguraciones extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		
		protected ListConfiguraciones (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super (strName,bRepeatable,bMandatory);
		
			// The order fixes the slots used below: Configuracion at +0 for add and remove,
			// ListUsuarios at +1 for setListUsuarios.
			ExchangeStructure[] complexDefinitions = 
			{
				new Configuracion(),
				new ListUsuarios(),
			};
			
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public ListConfiguraciones ()
		{
			this("list_configuraciones",false,false);
			writeArranger (new StructureArrangerNudeImpl2(this));
		}
		
		public void addConfiguracion (Configuracion myConfiguracion) throws isf.servlets.InvalidResult
		{
			// Appends one more configuracion instance, so two calls with two objects give two
			// entries in the order added. Configuracion's public constructor passes true for
			// bRepeatable, and its slot is the one filled through addInstance rather than
			// writeOnlyInstance.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myConfiguracion);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void removeConfiguracion (int nIndex) throws isf.servlets.InvalidResult
		{
			// nIndex is a position among the instances already added to slot +0, counted in the
			// order addConfiguracion added them. An index outside that range is handled by
			// removeInstance, not here.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void setListUsuarios (ListUsuarios myListUsuarios) throws isf.servlets.InvalidResult
		{
			// The user list is written once per configuration block, not per configuracion entry,
			// because it is a sibling of Configuracion rather than a child of it.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListUsuarios);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**
		 * One configuracion entry: a single long, id_secuencial_elementos, at simple offset +0,
		 * and one nested list of report types at complex offset +0. Simple and complex slots are
		 * counted separately, so both setters here add 0, each to its own offset.
		 */
		public static class Configuracion extends isf.servlets.ExchangeStructure3
		{
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			
			protected Configuracion (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super (strName,bRepeatable,bMandatory);
		
				ExchangeVariable[] simpleDefinitions = 
				{
					new ExchangeVariable_Long("id_secuencial_elementos","identificador de la central",true),
				};
				
				// The returned offset is where this array starts among the simple definitions;
				// setIdSecuencialElementos adds 0 to it.
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			
				ExchangeStructure[] complexDefinitions = 
				{
					new ListTiposInformes(),
				};
				
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public Configuracion ()
			{
				this("configuracion",true,false);
				writeArranger (new StructureArrangerNudeImpl2(this));
			}
			
			public void setListTiposInformes (ListTiposInformes myListTiposInformes) throws isf.servlets.InvalidResult
			{
				// A single ListTiposInformes per entry; it is the container that then takes any
				// number of TipoInforme through addTipoInforme.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListTiposInformes);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}

			public void setIdSecuencialElementos (long myIdSecuencialElementos) throws isf.servlets.InvalidResult
			{
				// The primitive is boxed into a Long because writeFieldValueObj takes an object.
				// Every long setter in this file does the same boxing.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialElementos));
				updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Wrapper with exchange name list_tipos_informes. Its only child is the repeatable
			 * TipoInforme, handled through add and remove at offset +0.
			 */
			public static class ListTiposInformes extends isf.servlets.ExchangeStructure3
			{
				private int nInitialComplexDefinition;
				
				protected ListTiposInformes (String strName, boolean bRepeatable, boolean bMandatory)
				{
					super (strName,bRepeatable,bMandatory);
				
					ExchangeStructure[] complexDefinitions = 
					{
						new TipoInforme(),
					};
					
					this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}
				
				public ListTiposInformes ()
				{
					this("list_tipos_informes",false,false);
					writeArranger (new StructureArrangerNudeImpl2(this));
				}
				
				public void addTipoInforme (TipoInforme myTipoInforme) throws isf.servlets.InvalidResult
				{
					// Each call adds another TipoInforme after the ones already present; no check
					// rejects a second entry with the same id.
					readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myTipoInforme);
					updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
				}
				public void removeTipoInforme (int nIndex) throws isf.servlets.InvalidResult
				{
					readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
					updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
				}

				/**
				 * One report type with three simple fields and a list of sections. Among simple
				 * slots, id_tipo_informe is +0, descripcion +1 and orden +2; ListSecciones is +0
				 * among complex slots.
				 */
				public static class TipoInforme extends isf.servlets.ExchangeStructure3
				{
					private int nInitialSimpleDefinition;
					private int nInitialComplexDefinition;
					
					protected TipoInforme (String strName, boolean bRepeatable, boolean bMandatory)
					{
						super (strName,bRepeatable,bMandatory);
				
						// An entry's position is the number its setter adds to the offset:
						// setOrden uses +2 because orden is the third entry. The first two entries
						// pass true as a third argument; orden does not.
						ExchangeVariable[] simpleDefinitions = 
						{
							new ExchangeVariable_Long("id_tipo_informe","identificador",true),
							new ExchangeVariable_String("descripcion","descripcion del tipo de informe",true),
							new ExchangeVariable_Long("orden","indica el orden en el que se muestra el informe"),
						};
						
						this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
					
						ExchangeStructure[] complexDefinitions = 
						{
							new ListSecciones(),
						};
						
						this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}
					
					public TipoInforme ()
					{
						this("tipo_informe",true,false);
						writeArranger (new StructureArrangerNudeImpl2(this));
					}
					
					public void setListSecciones (ListSecciones myListSecciones) throws isf.servlets.InvalidResult
					{
						// Writes the single section list of this report type; sections themselves
						// are then added one by one through addSeccion.
						readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListSecciones);
						updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
					}

					public void setIdTipoInforme (long myIdTipoInforme) throws isf.servlets.InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdTipoInforme));
						updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
					}
					public void setDescripcion (String myDescripcion) throws isf.servlets.InvalidResult
					{
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDescripcion);
						updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
					}
					public void setOrden (long myOrden) throws isf.servlets.InvalidResult
					{
						// Worked example: if appendSimpleDefinitions had returned 4, orden sits at
						// simple slot 6, and this writes there as a boxed Long.
						writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myOrden));
						updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
					}

					/**
					 * Wrapper with exchange name list_secciones, holding any number of Seccion
					 * entries at offset +0.
					 */
					public static class ListSecciones extends isf.servlets.ExchangeStructure3
					{
						private int nInitialComplexDefinition;
						
						protected ListSecciones (String strName, boolean bRepeatable, boolean bMandatory)
						{
							super (strName,bRepeatable,bMandatory);
						
							ExchangeStructure[] complexDefinitions = 
							{
								new Seccion(),
							};
							
							this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}
						
						public ListSecciones ()
						{
							this("list_secciones",false,false);
							writeArranger (new StructureArrangerNudeImpl2(this));
						}
						
						public void addSeccion (Seccion mySeccion) throws isf.servlets.InvalidResult
						{
							readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(mySeccion);
							updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
						}
						public void removeSeccion (int nIndex) throws isf.servlets.InvalidResult
						{
							readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
							updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
						}

						/**
						 * One section of a report type, with the same three-field layout as
						 * TipoInforme (id_seccion +0, descripcion +1, orden +2) and a ListFirmas
						 * child at complex +0. Its setDescripcion and setOrden are separate
						 * methods from TipoInforme's and write into this section's own slots.
						 */
						public static class Seccion extends isf.servlets.ExchangeStructure3
						{
							private int nInitialSimpleDefinition;
							private int nInitialComplexDefinition;
							
							protected Seccion (String strName, boolean bRepeatable, boolean bMandatory)
							{
								super (strName,bRepeatable,bMandatory);
						
								ExchangeVariable[] simpleDefinitions = 
								{
									new ExchangeVariable_Long("id_seccion","identificador",true),
									new ExchangeVariable_String("descripcion","descripcion de la seccion",true),
									new ExchangeVariable_Long("orden","indica el orden en el que se muestra la seccion"),
								};
								
								this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							
								ExchangeStructure[] complexDefinitions = 
								{
									new ListFirmas(),
								};
								
								this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
							}
							
							public Seccion ()
							{
								// Exchange name seccion, repeatable and not mandatory. Every entry
								// class whose parent list uses add and remove passes true here,
								// and every list wrapper passes false.
								this("seccion",true,false);
								writeArranger (new StructureArrangerNudeImpl2(this));
							}
							
							public void setListFirmas (ListFirmas myListFirmas) throws isf.servlets.InvalidResult
							{
								// The signature configuration of a section lives in this one
								// child; individual Firma entries go through addFirma on it.
								readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListFirmas);
								updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
							}

							public void setIdSeccion (long myIdSeccion) throws isf.servlets.InvalidResult
							{
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSeccion));
								updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
							}
							public void setDescripcion (String myDescripcion) throws isf.servlets.InvalidResult
							{
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDescripcion);
								updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
							}
							public void setOrden (long myOrden) throws isf.servlets.InvalidResult
							{
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myOrden));
								updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
							}

							/**
							 * Wrapper list_firmas for the configured signatures of a section. It
							 * is a different class from the ListFirmas nested under
							 * ListVersiones.Version, which carries signed values instead of
							 * configuration.
							 */
							public static class ListFirmas extends isf.servlets.ExchangeStructure3
							{
								private int nInitialComplexDefinition;
								
								protected ListFirmas (String strName, boolean bRepeatable, boolean bMandatory)
								{
									super (strName,bRepeatable,bMandatory);
								
									ExchangeStructure[] complexDefinitions = 
									{
										new Firma(),
									};
									
									this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
								}
								
								public ListFirmas ()
								{
									this("list_firmas",false,false);
									writeArranger (new StructureArrangerNudeImpl2(this));
								}
								
								public void addFirma (Firma myFirma) throws isf.servlets.InvalidResult
								{
									// Adds one configured signature to this section's list, after
									// any already added.
									readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myFirma);
									updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
								}
								public void removeFirma (int nIndex) throws isf.servlets.InvalidResult
								{
									readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
									updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
								}

								/**
								 * Configuration for one signature: eleven simple fields and a list
								 * of automatic state changes. The setters use simple slots +0 to
								 * +10 in the order of the array below, and ListCambioEstadoAuto is
								 * complex slot +0.
								 */
								public static class Firma extends isf.servlets.ExchangeStructure3
								{
									private int nInitialSimpleDefinition;
									private int nInitialComplexDefinition;
									
									protected Firma (String strName, boolean bRepeatable, boolean bMandatory)
									{
										super (strName,bRepeatable,bMandatory);
								
										// Each entry's position is the number its setter adds:
										// id_firmas_config +0, descripcion +1, orden +2,
										// observaciones +3, borrar_laa_pruebas +4, the four
										// bloqueo flags +5 to +8, id_firmas_tipo_usu +9 and
										// cod_impresion +10. Inserting an entry anywhere but the
										// end shifts every setter after it.
										ExchangeVariable[] simpleDefinitions = 
										{
											new ExchangeVariable_Long("id_firmas_config","identificador de la firma",true),
											new ExchangeVariable_String("descripcion","descripcion de la firma",true),
											new ExchangeVariable_Long("orden","indica el orden en el que se muestra la firma en la pantalla"),
											new ExchangeVariable_String("observaciones","valor por defecto"),
											new ExchangeVariable_Long("borrar_laa_pruebas","1 indica que hay que eliminar LAA Pruebas"),
											new ExchangeVariable_Long("bloqueo_laa_pruebas","1 indica que hay que desactivar boton de LAA pruebas"),
											new ExchangeVariable_Long("bloqueo_laa","1 indica que hay que desactivar boton de LAA"),
											new ExchangeVariable_Long("bloqueo_mod_pt","1 indica que hay que desactivar boton de Mod Inf General"),
											new ExchangeVariable_Long("bloqueo_mod_cym","1 indica que hay que desactivar boton de CyM"),
											new ExchangeVariable_Long("id_firmas_tipo_usu","identificador del tipo de usuario",true),
											new ExchangeVariable_String("cod_impresion","codigo para identificar la impresion de firmas"),
											
										};
										
										this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
									
										ExchangeStructure[] complexDefinitions = 
										{
											new ListCambioEstadoAuto(),
										};
										
										this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
									}
									
									public Firma ()
									{
										this("firma",true,false);
										writeArranger (new StructureArrangerNudeImpl2(this));
									}
									
									public void setListCambioEstadoAuto (ListCambioEstadoAuto myListCambioEstadoAuto) throws isf.servlets.InvalidResult
									{
										// Writes the single list of automatic state changes for
										// this signature.
										readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListCambioEstadoAuto);
										updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
									}

									public void setIdFirmasConfig (long myIdFirmasConfig) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdFirmasConfig));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
									}
									public void setDescripcion (String myDescripcion) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDescripcion);
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
									}
									public void setOrden (long myOrden) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myOrden));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
									}
									public void setObservaciones (String myObservaciones) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myObservaciones);
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
									}
									public void setBorrarLaaPruebas (long myBorrarLaaPruebas) throws isf.servlets.InvalidResult
									{
										// The descriptions of this field and the four bloqueo
										// fields name 1 as the active value. The setter writes
										// whatever long it gets and checks nothing.
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myBorrarLaaPruebas));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
									}
									public void setBloqueoLaaPruebas (long myBloqueoLaaPruebas) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(myBloqueoLaaPruebas));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 5]);
									}
									public void setBloqueoLaa (long myBloqueoLaa) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myBloqueoLaa));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 6]);
									}
									public void setBloqueoModPt (long myBloqueoModPt) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], new Long(myBloqueoModPt));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 7]);
									}
									public void setBloqueoModCym (long myBloqueoModCym) throws isf.servlets.InvalidResult
									{
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], new Long(myBloqueoModCym));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 8]);
									}
									public void setIdFirmasTipoUsu (long myIdFirmasTipoUsu) throws isf.servlets.InvalidResult
									{
										// id_firmas_tipo_usu is also a field of Usuario in the
										// user list, where it sits at slot +0 rather than +9.
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Long(myIdFirmasTipoUsu));
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 9]);
									}
									public void setCodImpresion (String myCodImpresion) throws isf.servlets.InvalidResult
									{
										// Worked example: with an offset of 0 from
										// appendSimpleDefinitions, this writes slot 10, the
										// eleventh and last entry. A twelfth field would go at
										// +11.
										writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myCodImpresion);
										updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 10]);
									}
									
									/**
									 * Wrapper list_cambio_estado_auto holding this Firma's
									 * repeatable CambioEstadoAuto entries at offset +0.
									 */
									public static class ListCambioEstadoAuto extends isf.servlets.ExchangeStructure3
									{
										private int nInitialComplexDefinition;
										
										protected ListCambioEstadoAuto (String strName, boolean bRepeatable, boolean bMandatory)
										{
											super (strName,bRepeatable,bMandatory);
										
											ExchangeStructure[] complexDefinitions = 
											{
												new CambioEstadoAuto(),
											};
											
											this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
										}
										
										public ListCambioEstadoAuto ()
										{
											this("list_cambio_estado_auto",false,false);
											writeArranger (new StructureArrangerNudeImpl2(this));
										}
										
										public void addCambioEstadoAuto (CambioEstadoAuto myCambioEstadoAuto) throws isf.servlets.InvalidResult
										{
											// Each added transition is kept in call order;
											// duplicates are not filtered here.
											readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myCambioEstadoAuto);
											updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
										}
										public void removeCambioEstadoAuto (int nIndex) throws isf.servlets.InvalidResult
										{
											readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
											updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
										}

										/**
										 * One state transition from an origin to a destination,
										 * each given as an id and a description. It has no complex
										 * children, so it keeps only a simple offset, and none of
										 * its four variables gets a third argument.
										 */
										public static class CambioEstadoAuto extends isf.servlets.ExchangeStructure3
										{
											private int nInitialSimpleDefinition;
											
											protected CambioEstadoAuto (String strName, boolean bRepeatable, boolean bMandatory)
											{
												super (strName,bRepeatable,bMandatory);
										
												// Slots are id_estado_origen +0, des_estado_origen
												// +1, id_estado_destino +2 and des_estado_destino
												// +3. Long and String entries alternate, and each
												// setter passes the type declared at its slot.
												ExchangeVariable[] simpleDefinitions = 
												{
													new ExchangeVariable_Long("id_estado_origen","Identificador estado origen"),
													new ExchangeVariable_String("des_estado_origen","Descripcion del estado origen"),
													new ExchangeVariable_Long("id_estado_destino","Identificador de estado destino"),
													new ExchangeVariable_String("des_estado_destino","Descripcion del estado destino"),
												};
												
												this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
											}
											
											public CambioEstadoAuto ()
											{
												this("cambio_estado_auto",true,false);
												writeArranger (new StructureArrangerNudeImpl2(this));
											}
											
											public void setIdEstadoOrigen (long myIdEstadoOrigen) throws isf.servlets.InvalidResult
											{
												writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdEstadoOrigen));
												updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
											}
											public void setDesEstadoOrigen (String myDesEstadoOrigen) throws isf.servlets.InvalidResult
											{
												writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesEstadoOrigen);
												updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
											}
											public void setIdEstadoDestino (long myIdEstadoDestino) throws isf.servlets.InvalidResult
											{
												writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdEstadoDestino));
												updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
											}
											public void setDesEstadoDestino (String myDesEstadoDestino) throws isf.servlets.InvalidResult
											{
												writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesEstadoDestino);
												updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		/**
		 * User list with exchange name list_usuarios, the second complex child of
		 * ListConfiguraciones. It is a sibling of the repeatable Configuracion, not nested in it,
		 * and it holds any number of Usuario entries.
		 */
		public static class ListUsuarios extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			
			protected ListUsuarios (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super (strName,bRepeatable,bMandatory);
			
				ExchangeStructure[] complexDefinitions = 
				{
					new Usuario(),
				};
				
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListUsuarios ()
			{
				this("list_usuarios",false,false);
				writeArranger (new StructureArrangerNudeImpl2(this));
			}
			
			public void addUsuario (Usuario myUsuario) throws isf.servlets.InvalidResult
			{
				// Adds one user after those already present. Each user carries its own
				// id_firmas_tipo_usu, the same field name that the configuration Firma has at slot
				// +9.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myUsuario);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void removeUsuario (int nIndex) throws isf.servlets.InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * One user who may sign, with slots id_firmas_tipo_usu +0, id_firmas_usuario +1,
			 * user_id +2 and nombre +3. It has only simple fields.
			 */
			public static class Usuario extends isf.servlets.ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				
				protected Usuario (String strName, boolean bRepeatable, boolean bMandatory)
				{
					super (strName,bRepeatable,bMandatory);
			
					ExchangeVariable[] simpleDefinitions = 
					{
						new ExchangeVariable_Long("id_firmas_tipo_usu","identificador del tipo de usuario",true),
						new ExchangeVariable_Long("id_firmas_usuario","idenficador del usuario de firmas",true),
						new ExchangeVariable_Long("user_id","0 cuando el usuario es externo. Se usa para validar la password cuando no es externo"),
						new ExchangeVariable_String("nombre","nombre del usuario sea externo o interno",true),
					};
					
					this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				
				public Usuario ()
				{
					this("usuario",true,false);
					writeArranger (new StructureArrangerNudeImpl2(this));
				}
				
				public void setIdFirmasTipoUsu (long myIdFirmasTipoUsu) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdFirmasTipoUsu));
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setIdFirmasUsuario (long myIdFirmasUsuario) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myIdFirmasUsuario));
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setUserId (long myUserId) throws isf.servlets.InvalidResult
				{
					// The description says 0 marks an external user. The setter stores any long as
					// given, so that convention rests with the caller.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myUserId));
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setNombre (String myNombre) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myNombre);
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
		}
	}
	
	/**
	 * History block with exchange name hco_det_modif. It has two single children: the
	 * saved-version list at complex +0 and the versions carrying signatures at +1. Each child
	 * declares its own nested Version class; both share the simple name but differ in layout.
	 */
	public class HcoDetModif extends isf.servlets.ExchangeStructure3
	{
		private int nInitialComplexDefinition;
		
		protected HcoDetModif (String strName, boolean bRepeatable, boolean bMandatory)
		{
			super (strName,bRepeatable,bMandatory);
		
			// ListHcoVersion at +0 and ListVersiones at +1, the indexes used by the two setters
			// below.
			ExchangeStructure[] complexDefinitions = 
			{
				new ListHcoVersion(),
				new ListVersiones(),
			};
			
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public HcoDetModif ()
		{
			this("hco_det_modif",false,false);
			writeArranger (new StructureArrangerNudeImpl2(this));
		}
		
		public void setListHcoVersion (ListHcoVersion myListHcoVersion) throws isf.servlets.InvalidResult
		{
			// Writes the single history list; its entries are added through
			// ListHcoVersion.addVersion.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListHcoVersion);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
		}
		public void setListVersiones (ListVersiones myListVersiones) throws isf.servlets.InvalidResult
		{
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myListVersiones);
			updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 1]);
		}

		/**
		 * List list_hco_version of saved versions. The Version it adds is ListHcoVersion.Version,
		 * the five-field record just below.
		 */
		public static class ListHcoVersion extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			
			protected ListHcoVersion (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super (strName,bRepeatable,bMandatory);
			
				ExchangeStructure[] complexDefinitions = 
				{
					new Version(),
				};
				
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListHcoVersion ()
			{
				this("list_hco_version",false,false);
				writeArranger (new StructureArrangerNudeImpl2(this));
			}
			
			public void addVersion (Version myVersion) throws isf.servlets.InvalidResult
			{
				// Takes ListHcoVersion.Version only; a ListVersiones.Version has a different type
				// and does not fit this parameter.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myVersion);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void removeVersion (int nIndex) throws isf.servlets.InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * Metadata of one saved version, with slots id_firmas_version +0, num_version +1,
			 * tablet +2, usuario +3 and fecha +4. It has only simple fields, and the fecha setter
			 * needs the root SESSION to be set on the calling thread.
			 */
			public static class Version extends isf.servlets.ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				
				protected Version (String strName, boolean bRepeatable, boolean bMandatory)
				{
					super (strName,bRepeatable,bMandatory);
			
					ExchangeVariable[] simpleDefinitions = 
					{
						new ExchangeVariable_Long("id_firmas_version","identificador de la version"),
						new ExchangeVariable_Long("num_version","Numero de la version"),
						new ExchangeVariable_String("tablet","Tablet en la que se realizo el guardado de la version"),
						new ExchangeVariable_String("usuario","Nombre del usuario que realizo el guardado de la version"),
						new ExchangeVariable_DateTime("fecha","Fecha del guardado de la version"),
					};
					
					this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				
				public Version ()
				{
					this("version",true,false);
					writeArranger (new StructureArrangerNudeImpl2(this));
				}
				
				public void setIdFirmasVersion (long myIdFirmasVersion) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdFirmasVersion));
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setNumVersion (long myNumVersion) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myNumVersion));
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setTablet (String myTablet) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myTablet);
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setUsuario (String myUsuario) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myUsuario);
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
				/**
				 * SESSION is read on whichever thread calls this, so a Version built on one thread
				 * and filled on another converts the date with the other thread's user.
				 */
				public void setFecha (java.util.Date myFecha) throws isf.servlets.InvalidResult
				{
					// The date is converted to client time with the user id taken from the
					// static SESSION. The converted value is what gets stored, not the argument.
					myFecha = com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecha, __CenOpePtccFirmasLoadPT__.SESSION.get().getUser().getId());
					// Slot +4 is the DateTime entry fecha; the value written is the converted date
					// computed just above.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myFecha);
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
				}
			}
		}
		/**
		 * List list_versiones. Inside this class the name Version resolves to
		 * ListVersiones.Version, so the prototype below and addVersion's parameter are that type,
		 * not the history record of ListHcoVersion.
		 */
		public static class ListVersiones extends isf.servlets.ExchangeStructure3
		{
			private int nInitialComplexDefinition;
			
			protected ListVersiones (String strName, boolean bRepeatable, boolean bMandatory)
			{
				super (strName,bRepeatable,bMandatory);
			
				// new Version() builds ListVersiones.Version here, because the class nested in
				// this list is found before the one nested in ListHcoVersion.
				ExchangeStructure[] complexDefinitions = 
				{
					new Version(),
				};
				
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			
			public ListVersiones ()
			{
				this("list_versiones",false,false);
				writeArranger (new StructureArrangerNudeImpl2(this));
			}
			
			public void addVersion (Version myVersion) throws isf.servlets.InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myVersion);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}
			public void removeVersion (int nIndex) throws isf.servlets.InvalidResult
			{
				readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
				updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * A version with its signatures: only id_firmas_version at simple +0 and one
			 * ListFirmas at complex +0.
			 */
			public static class Version extends isf.servlets.ExchangeStructure3
			{
				private int nInitialSimpleDefinition;
				private int nInitialComplexDefinition;
				
				protected Version (String strName, boolean bRepeatable, boolean bMandatory)
				{
					super (strName,bRepeatable,bMandatory);
			
					ExchangeVariable[] simpleDefinitions = 
					{
						new ExchangeVariable_Long("id_firmas_version","identificador de la version. Este nodo solo vendra en modo HISTORICO"),
					};
					
					this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				
					ExchangeStructure[] complexDefinitions = 
					{
						new ListFirmas(),
					};
					
					this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				}
				
				public Version ()
				{
					this("version",true,false);
					writeArranger (new StructureArrangerNudeImpl2(this));
				}
				
				public void setListFirmas (ListFirmas myListFirmas) throws isf.servlets.InvalidResult
				{
					// Writes the single signature list of this version; signatures are added to it
					// through addFirma.
					readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myListFirmas);
					updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
				}

				public void setIdFirmasVersion (long myIdFirmasVersion) throws isf.servlets.InvalidResult
				{
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdFirmasVersion));
					updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				/**
				 * Signature list for one version. It is distinct from the configuration ListFirmas
				 * under Seccion and has its own Firma type.
				 */
				public static class ListFirmas extends isf.servlets.ExchangeStructure3
				{
					private int nInitialComplexDefinition;
					
					protected ListFirmas (String strName, boolean bRepeatable, boolean bMandatory)
					{
						super (strName,bRepeatable,bMandatory);
					
						ExchangeStructure[] complexDefinitions = 
						{
							new Firma(),
						};
						
						this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}
					
					public ListFirmas ()
					{
						this("list_firmas",false,false);
						writeArranger (new StructureArrangerNudeImpl2(this));
					}
					
					public void addFirma (Firma myFirma) throws isf.servlets.InvalidResult
					{
						// Adds one recorded signature after those already in this version's list.
						readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myFirma);
						updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
					}
					public void removeFirma (int nIndex) throws isf.servlets.InvalidResult
					{
						readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
						updateComplexStructure (complexDefinitions[nInitialComplexDefinition + 0]);
					}

					/**
					 * One recorded signature with nine simple fields: id_firmas_config +0,
					 * id_firmas +1, optimist_lock +2, fecha +3, id_firmas_usuario +4, user_id +5,
					 * nombre +6, observaciones +7 and cod_impresion +8. id_firmas_config has the
					 * same name and the same +0 slot as in the configuration Firma.
					 */
					public static class Firma extends isf.servlets.ExchangeStructure3
					{
						private int nInitialSimpleDefinition;
						
						protected Firma (String strName, boolean bRepeatable, boolean bMandatory)
						{
							super (strName,bRepeatable,bMandatory);
					
							ExchangeVariable[] simpleDefinitions = 
							{
								new ExchangeVariable_Long("id_firmas_config","identificador de la firma configurada",true),
								new ExchangeVariable_Long("id_firmas","identificador de la firma del PT en bbdd. Solo en modo DETALLE"),
								new ExchangeVariable_Long("optimist_lock","",true),
								new ExchangeVariable_DateTime("fecha","Fecha de la firma"),
								new ExchangeVariable_Long("id_firmas_usuario","idenficador del usuario de firmas"),
								new ExchangeVariable_Long("user_id","0 cuando el usuario es externo"),
								new ExchangeVariable_String("nombre","nombre del usuario sea externo o interno"),
								new ExchangeVariable_String("observaciones","valor introducido por el usuario"),
								new ExchangeVariable_String("cod_impresion","codigo para identificar la impresion de firmas"),
							};
							
							this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						
						public Firma ()
						{
							this("firma",true,false);
							writeArranger (new StructureArrangerNudeImpl2(this));
						}
						
						public void setIdFirmasConfig (long myIdFirmasConfig) throws isf.servlets.InvalidResult
						{
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdFirmasConfig));
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 0]);
						}
						public void setIdFirmas (long myIdFirmas) throws isf.servlets.InvalidResult
						{
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myIdFirmas));
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 1]);
						}
						public void setOptimistLock (long myOptimistLock) throws isf.servlets.InvalidResult
						{
							// optimist_lock is one of the two entries here given true as a third
							// argument, and its description is empty. The setter writes the boxed
							// long with no check.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myOptimistLock));
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 2]);
						}
						public void setFecha (java.util.Date myFecha) throws isf.servlets.InvalidResult
						{
							// This is the same conversion as in the history Version: it depends on
							// the static SESSION and stores the converted date rather than
							// the argument.
							myFecha = com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper.getInstance().convertToClientDate(myFecha, __CenOpePtccFirmasLoadPT__.SESSION.get().getUser().getId());
							// Slot +3 is the DateTime fecha, which comes before the user fields
							// here. In the history Version, fecha is last, at +4.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myFecha);
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 3]);
						}
						public void setIdFirmasUsuario (long myIdFirmasUsuario) throws isf.servlets.InvalidResult
						{
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdFirmasUsuario));
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 4]);
						}
						public void setUserId (long myUserId) throws isf.servlets.InvalidResult
						{
							// Same user_id convention as in Usuario, but here at slot +5 instead
							// of +2.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], new Long(myUserId));
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 5]);
						}
						public void setNombre (String myNombre) throws isf.servlets.InvalidResult
						{
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myNombre);
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 6]);
						}
						public void setObservaciones (String myObservaciones) throws isf.servlets.InvalidResult
						{
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myObservaciones);
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 7]);
						}
						public void setCodImpresion (String myCodImpresion) throws isf.servlets.InvalidResult
						{
							// Slot +8 is the last entry. In the configuration Firma, cod_impresion
							// sits at +10 instead.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myCodImpresion);
							updateSimpleStructure (simpleDefinitions[nInitialSimpleDefinition + 8]);
						}
					}
				}
			}
		}
	}
}
