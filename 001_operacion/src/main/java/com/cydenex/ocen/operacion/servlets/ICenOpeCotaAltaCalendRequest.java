/*
 * Defines the request side of the CenOpeCotaAltaCalend exchange as a tree of nested structures.
 * The root holds one CotaAltaList. That list holds a Cota block of scalar attributes and a
 * CotaDestinos block, which in turn holds a list of repeatable CotaTurno entries and a list of
 * repeatable CotaUsuario entries. Every structure registers its children or fields in its
 * protected constructor and keeps the base index returned by the append call. Its getters then
 * read at that base plus a fixed offset. Every exists method wraps a getter and turns an
 * InvalidRequest into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
  * Servlet Request: <b>CenOpeCotaAltaCalend</b><br>
  * No Modificar<br>
  */
public interface ICenOpeCotaAltaCalendRequest extends Request, IValidable {


	/**
	 * Reads the single CotaAltaList child; fails with InvalidRequest when the underlying structure
	 * cannot be read.
	 */
	public CotaAltaList getCotaAltaList() throws InvalidRequest;

	public boolean existsCotaAltaList();

	/**
	  * __CenOpeCotaAltaCalend__<br>
	  * No Modificar<br>
	  */
	public static class __CenOpeCotaAltaCalend__ extends ExchangeStructure3 {


		/**
		 * Base index returned by appendComplexDefinitions; each getter adds its child's position
		 * in the definitions array to it.
		 */
		private int nInitialComplexDefinition;


		protected __CenOpeCotaAltaCalend__(String strName, boolean bRepeatable,
			boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
			// Array order fixes the offsets the getters use, so inserting or reordering entries
			// here shifts every getter below.
			ExchangeStructure[] complexDefinitions = {
				new CotaAltaList()
			};

			// Stored rather than assumed zero, because the append call decides where these
			// definitions start.
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}


		/**
		 * Chains to the protected constructor first, so the definitions exist before the arranger
		 * is attached. The protected constructor alone leaves the arranger unset.
		 */
		public __CenOpeCotaAltaCalend__() {
			this("CenOpeCotaAltaCalend", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}


		/**
		 * Offset 0 is CotaAltaList, the only entry. Instance 0 is read because CotaAltaList is
		 * built with bRepeatable false.
		 */
		public CotaAltaList getCotaAltaList() throws InvalidRequest {
			return (CotaAltaList) this.readFinalStructureForRead(
				this.nInitialComplexDefinition + 0).readInstance(0);
		}

		/**
		 * Reports false both when the read throws InvalidRequest and when it returns null, so
		 * callers cannot tell the two cases apart.
		 */
		public boolean existsCotaAltaList() {                                               
			try {
				return this.getCotaAltaList() != null;
			}
			catch (InvalidRequest exc) {
				return false;
			}
		}
	}

	public static class CotaAltaList extends ExchangeStructure3 {


		/**
		 * Base of this list's child definitions; Cota sits at offset 0 and CotaDestinos at offset
		 * 1.
		 */
		private int nInitialComplexDefinition;


		protected CotaAltaList(String strName, boolean bRepeatable,
			boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				new Cota(),
				new CotaDestinos()
			};

			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}


		public CotaAltaList() {
			this("CotaAltaList", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}


		/**
		 * Uses offset 0, matching Cota's first place in the definitions array built by the
		 * constructor.
		 */
		public Cota getCota() throws InvalidRequest {
			return (Cota) this.readFinalStructureForRead(
				this.nInitialComplexDefinition + 0).readInstance(0);
		}

		public boolean existsCota() {                                               
			try {
				return this.getCota() != null;
			}
			catch (InvalidRequest exc) {
				return false;
			}
		}

		/**
		 * Uses offset 1, matching CotaDestinos' second place in the definitions array.
		 */
		public CotaDestinos getCotaDestinos() throws InvalidRequest {
			return (CotaDestinos) this.readFinalStructureForRead(
				this.nInitialComplexDefinition + 1).readInstance(0);
		}

		public boolean existsCotaDestinos() {                                               
			try {
				return this.getCotaDestinos() != null;
			}
			catch (InvalidRequest exc) {
				return false;
			}
		}

		/**
		  * atributos
		  */
		public static class Cota extends ExchangeStructure3 {


			/**
			 * Base of the twelve fields appended in the constructor; getter offsets run from 0 to
			 * 11 in declaration order.
			 */
			private int nInitialField;


			protected Cota(String strName, boolean bRepeatable,
				boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				// Position in this array is each field's offset. For example, entrada is the
				// eleventh entry and is read at nInitialField + 10, and ocensyp is read at + 11.
				ExchangeVariable[] fields = {
					new ExchangeVariable_Long("ind_todos_usuarios", "", true),
					new ExchangeVariable_Long("id_modulo", "", true),
					new ExchangeVariable_Long("id_secuencial_empresa", "", true),
					new ExchangeVariable_String("cod_emisor", "", true),
					new ExchangeVariable_Long("ind_relatorio", "", true),
					new ExchangeVariable_String("des_descripcion", ""),
					new ExchangeVariable_String("des_asunto", "", true),
					new ExchangeVariable_String("cod_nodo_asociado", "", true),
					new ExchangeVariable_String("cod_activo_fisico", ""),
					new ExchangeVariable_String("cod_tipo_tarea", "", true),
					new ExchangeVariable_Long("entrada", "", true),
					new ExchangeVariable_String("ocensyp", "", true)
				};

				this.nInitialField = this.appendFields(fields);
			}


			public Cota() {
				this("Cota", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}


			/**
			 * The Long getters pass true to readFieldValue and unbox the result to a primitive
			 * long. The String and Date getters pass false and return the object as is.
			 */
			public long getIndTodosUsuarios() throws InvalidRequest {
				return ((Long) this.readFieldValue(
					this.fields[this.nInitialField + 0], true)).longValue();
			}

			/**
			 * Because the value is a primitive, there is no null test. The field counts as present
			 * whenever the getter returns without InvalidRequest.
			 */
			public boolean existsIndTodosUsuarios() {                                           
				try {
					this.getIndTodosUsuarios();
					return true;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public long getIdModulo() throws InvalidRequest {
				return ((Long) this.readFieldValue(
					this.fields[this.nInitialField + 1], true)).longValue();
			}

			public boolean existsIdModulo() {                                           
				try {
					this.getIdModulo();
					return true;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public long getIdSecuencialEmpresa() throws InvalidRequest {
				return ((Long) this.readFieldValue(
					this.fields[this.nInitialField + 2], true)).longValue();
			}

			public boolean existsIdSecuencialEmpresa() {                                        
				try {
					this.getIdSecuencialEmpresa();
					return true;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			/**
			 * The String is returned unchanged, so it may be null. existsCodEmisor treats null as
			 * absent.
			 */
			public String getCodEmisor() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 3], false);
			}

			public boolean existsCodEmisor() {                                                  
				try {
					return this.getCodEmisor() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public long getIndRelatorio() throws InvalidRequest {
				return ((Long) this.readFieldValue(
					this.fields[this.nInitialField + 4], true)).longValue();
			}

			public boolean existsIndRelatorio() {                                               
				try {
					this.getIndRelatorio();
					return true;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			/**
			 * des_descripcion is declared with the two-argument constructor, unlike most fields
			 * here, but is read the same way at offset 5.
			 */
			public String getDesDescripcion() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 5], false);
			}

			public boolean existsDesDescripcion() {                                             
				try {
					return this.getDesDescripcion() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public String getDesAsunto() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 6], false);
			}

			public boolean existsDesAsunto() {                                                  
				try {
					return this.getDesAsunto() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public String getCodNodoAsociado() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 7], false);
			}

			public boolean existsCodNodoAsociado() {                                            
				try {
					return this.getCodNodoAsociado() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			/**
			 * cod_activo_fisico, at offset 8, is also built without the third constructor
			 * argument.
			 */
			public String getCodActivoFisico() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 8], false);
			}

			public boolean existsCodActivoFisico() {                                            
				try {
					return this.getCodActivoFisico() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public String getCodTipoTarea() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 9], false);
			}

			public boolean existsCodTipoTarea() {                                               
				try {
					return this.getCodTipoTarea() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			/**
			 * Offset 10, the eleventh field; the value is unboxed like the other Long fields.
			 */
			public long getEntrada() throws InvalidRequest {
				return ((Long) this.readFieldValue(
					this.fields[this.nInitialField + 10], true)).longValue();
			}

			public boolean existsEntrada() {                                                    
				try {
					this.getEntrada();
					return true;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			/**
			 * Offset 11, the last field appended. Adding a field after it needs a new offset 12.
			 */
			public String getOcensyp() throws InvalidRequest {
				return (String) this.readFieldValue(
					this.fields[this.nInitialField + 11], false);
			}

			public boolean existsOcensyp() {                                                    
				try {
					return this.getOcensyp() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}
		}

		public static class CotaDestinos extends ExchangeStructure3 {


			/**
			 * Base of the two child lists: CotaTurnoList at offset 0 and CotaUsuarioList at offset
			 * 1.
			 */
			private int nInitialComplexDefinition;


			protected CotaDestinos(String strName, boolean bRepeatable,
				boolean bMandatory) {

				super(strName, bRepeatable, bMandatory);
				// The order here must match the offsets 0 and 1 used by getCotaTurnoList and
				// getCotaUsuarioList.
				ExchangeStructure[] complexDefinitions = {
					new CotaTurnoList(),
					new CotaUsuarioList()
				};

				this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}


			public CotaDestinos() {
				this("CotaDestinos", false, false);

				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}


			/**
			 * Reads instance 0 because CotaTurnoList is built non-repeatable; the repetition lives
			 * inside it.
			 */
			public CotaTurnoList getCotaTurnoList() throws InvalidRequest {
				return (CotaTurnoList) this.readFinalStructureForRead(
					this.nInitialComplexDefinition + 0).readInstance(0);
			}

			public boolean existsCotaTurnoList() {                                              
				try {
					return this.getCotaTurnoList() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public CotaUsuarioList getCotaUsuarioList() throws InvalidRequest {
				return (CotaUsuarioList) this.readFinalStructureForRead(
					this.nInitialComplexDefinition + 1).readInstance(0);
			}

			public boolean existsCotaUsuarioList() {                                            
				try {
					return this.getCotaUsuarioList() != null;
				}
				catch (InvalidRequest exc) {
					return false;
				}
			}

			public static class CotaTurnoList extends ExchangeStructure3 {


				/**
				 * Base index of the single CotaTurno definition, so every read uses offset 0.
				 */
				private int nInitialComplexDefinition;


				protected CotaTurnoList(String strName, boolean bRepeatable,
					boolean bMandatory) {

					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = {
						new CotaTurno()
					};

					this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}


				public CotaTurnoList() {
					this("CotaTurnoList", false, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}


				/**
				 * Counts how many CotaTurno instances the request carries under the one repeatable
				 * definition.
				 */
				public int getCotaTurnoCount() throws InvalidRequest {                          
					return this.readFinalStructureForRead(
						this.nInitialComplexDefinition + 0).readInstanceCount();
				}

				/**
				 * n selects one repeated entry; iterate it from 0 up to getCotaTurnoCount() minus
				 * one.
				 */
				public CotaTurno getCotaTurno(int n) throws InvalidRequest {
					return (CotaTurno) this.readFinalStructureForRead(
						this.nInitialComplexDefinition + 0).readInstance(n);
				}

				/**
				 * True only when at least one turno exists. An empty list and a failed read both
				 * give false.
				 */
				public boolean existsCotaTurno() {                                              
					try {
						return this.getCotaTurnoCount() > 0;
					}
					catch (InvalidRequest exc) {
						return false;
					}
				}

				/**
				  * turno
				  */
				public static class CotaTurno extends ExchangeStructure3 {


					/**
					 * Base of the four turno fields: fecha_fin 0, fecha_ini 1, ind_resp_turno 2
					 * and id_rela_config_turnos 3.
					 */
					private int nInitialField;


					protected CotaTurno(String strName, boolean bRepeatable,
						boolean bMandatory) {

						super(strName, bRepeatable, bMandatory);
						ExchangeVariable[] fields = {
							new ExchangeVariable_DateTime("fecha_fin", "", true),
							new ExchangeVariable_DateTime("fecha_ini", "", true),
							new ExchangeVariable_Long("ind_resp_turno", "", true),
							new ExchangeVariable_Long("id_rela_config_turnos", "", true)
						};

						this.nInitialField = this.appendFields(fields);
					}


					public CotaTurno() {
						// Passes true for bRepeatable, which is what lets CotaTurnoList hold
						// several entries read by index.
						this("CotaTurno", true, false);

						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}


					/**
					 * Date fields go through the same path as the String fields (false flag, no
					 * unboxing), so the result can be null.
					 */
					public Date getFechaFin() throws InvalidRequest {               
						return (Date) this.readFieldValue(
							this.fields[this.nInitialField + 0], false);
					}

					public boolean existsFechaFin() {                               
						try {
							return this.getFechaFin() != null;
						}
						catch (InvalidRequest exc) {
							return false;
						}
					}

					public Date getFechaIni() throws InvalidRequest {
						return (Date) this.readFieldValue(
							this.fields[this.nInitialField + 1], false);
					}

					public boolean existsFechaIni() {                               
						try {
							return this.getFechaIni() != null;
						}
						catch (InvalidRequest exc) {
							return false;
						}
					}

					/**
					 * Offset 2. Like every Long getter, it unboxes to a long, so its exists check
					 * only catches InvalidRequest.
					 */
					public long getIndRespTurno() throws InvalidRequest {
						return ((Long) this.readFieldValue(
							this.fields[this.nInitialField + 2], true)).longValue();
					}

					public boolean existsIndRespTurno() {                           
						try {
							this.getIndRespTurno();
							return true;
						}
						catch (InvalidRequest exc) {
							return false;
						}
					}

					/**
					 * Reads the wire field id_rela_config_turnos at offset 3.
					 */
					public long getIdRelaConfigTurnos() throws InvalidRequest {
						return ((Long) this.readFieldValue(
							this.fields[this.nInitialField + 3], true)).longValue();
					}

					public boolean existsIdRelaConfigTurnos() {                     
						try {
							this.getIdRelaConfigTurnos();
							return true;
						}
						catch (InvalidRequest exc) {
							return false;
						}
					}
				}
			}

			public static class CotaUsuarioList extends ExchangeStructure3 {


				/**
				 * Base index of the single CotaUsuario definition.
				 */
				private int nInitialComplexDefinition;


				protected CotaUsuarioList(String strName, boolean bRepeatable,
					boolean bMandatory) {

					super(strName, bRepeatable, bMandatory);
					ExchangeStructure[] complexDefinitions = {
						new CotaUsuario()
					};

					this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
				}


				public CotaUsuarioList() {
					this("CotaUsuarioList", false, false);

					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}


				/**
				 * Counts the repeated CotaUsuario entries; use it as the loop bound for
				 * getCotaUsuario.
				 */
				public int getCotaUsuarioCount() throws InvalidRequest {                        
					return this.readFinalStructureForRead(
						this.nInitialComplexDefinition + 0).readInstanceCount();
				}

				public CotaUsuario getCotaUsuario(int n) throws InvalidRequest {
					return (CotaUsuario) this.readFinalStructureForRead(
						this.nInitialComplexDefinition + 0).readInstance(n);
				}

				/**
				 * True only when the list has at least one user. An empty list and a failed read
				 * both give false.
				 */
				public boolean existsCotaUsuario() {                                            
					try {
						return this.getCotaUsuarioCount() > 0;
					}
					catch (InvalidRequest exc) {
						return false;
					}
				}

				/**
				  * usuario
				  */
				public static class CotaUsuario extends ExchangeStructure3 {


					private int nInitialField;


					protected CotaUsuario(String strName, boolean bRepeatable,
						boolean bMandatory) {

						super(strName, bRepeatable, bMandatory);
						// cod_receptor sits at offset 0 and idRelaConfigTurnos at offset 1. The
						// second wire name is camel-case, unlike id_rela_config_turnos in
						// CotaTurno, so each getter matches only its own class's field.
						ExchangeVariable[] fields = {
							new ExchangeVariable_String("cod_receptor", "", true),
							new ExchangeVariable_Long("idRelaConfigTurnos", "")
						};

						this.nInitialField = this.appendFields(fields);
					}


					public CotaUsuario() {
						// Passes true for bRepeatable, so several users can be sent under
						// CotaUsuarioList.
						this("CotaUsuario", true, false);

						this.writeArranger(new StructureArrangerNudeImpl2(this));
					}


					public String getCodReceptor() throws InvalidRequest {                      
						return (String) this.readFieldValue(
							this.fields[this.nInitialField + 0], false);
					}

					public boolean existsCodReceptor() {                                        
						try {
							return this.getCodReceptor() != null;
						}
						catch (InvalidRequest exc) {
							return false;
						}
					}

					/**
					 * Reads the camel-case field at offset 1 and unboxes it to a long.
					 */
					public long getIdRelaConfigTurnos() throws InvalidRequest {
						return ((Long) this.readFieldValue(
							this.fields[this.nInitialField + 1], true)).longValue();
					}

					public boolean existsIdRelaConfigTurnos() {
						try {
							this.getIdRelaConfigTurnos();
							return true;
						}
						catch (InvalidRequest exc) {
							return false;
						}
					}
				}
			}
		}
	}
}
