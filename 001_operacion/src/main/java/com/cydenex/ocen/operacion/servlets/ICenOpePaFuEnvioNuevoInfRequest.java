/*
 * Describes a request as a tree of exchange structures and gives typed read access to its values,
 * keyed by id_pafu. The root holds one nodoDatos node. That node holds ten simple values and four
 * children: a user list with repeatable entries, two flat groups of Double values, and a third
 * group with two repeatable lists of its own. Each constructor appends its definitions in order
 * and keeps the base index that the append returns, and each getter reads at that base plus a
 * fixed offset, so array order and offsets must stay in step. The one date value is converted
 * through a per-thread session that writeSession must set before the date is read.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Exposes only the top node; callers reach every other value by walking the nested classes from
 * it.
 */
public interface ICenOpePaFuEnvioNuevoInfRequest extends Request, IValidable {

	/**
	 * Throws InvalidRequest when the node cannot be read; existsNodoDatos turns that case, and a
	 * null node, into false.
	 */
	public NodoDatos getNodoDatos() throws InvalidRequest;
	public boolean existsNodoDatos();

	/**
	 * Root structure named CenOpePaFuEnvioNuevoInf, built as non-repeatable, whose only complex
	 * child is a single NodoDatos.
	 */
	static public class __CenOpePaFuEnvioNuevoInf__ extends ExchangeStructure3 {
		/**
		 * Base index returned when the NodoDatos definition was appended; getNodoDatos reads at
		 * this base plus 0.
		 */
		private int nInitialComplexDefinition;
		/**
		 * This session is a static field held per thread, so each thread has its own.
		 * getFecHorAplicacion reads it directly, so writeSession must be called with the current
		 * session before that date is read. Otherwise the conversion uses whichever session this thread
		 * stored last.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {protected Session initialValue() {return new Session(); }};

		/**
		 * The protected form lets the public constructor fix the name and flags, and the
		 * definitions are appended here before any arranger is installed.
		 */
		protected __CenOpePaFuEnvioNuevoInf__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
					new NodoDatos()
				};
			// Keeps the base index returned by the append, so the getter does not depend on how
			// many definitions the superclass already holds.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * The this(...) call runs first, so the arranger is built only after the NodoDatos
		 * definition exists in this structure.
		 */
		public __CenOpePaFuEnvioNuevoInf__() {
			this("CenOpePaFuEnvioNuevoInf", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * This replaces the calling thread's session for every instance, not only for this one.
		 */
		void writeSession(Session session) {
			SESSION.set(session);
		}
		/**
		 * A thread that never called writeSession gets a new Session from initialValue; a thread
		 * started after a set gets its parent's session at creation, because the variable is
		 * inheritable.
		 */
		Session readSession() {
			return SESSION.get();
		}

		/**
		 * Asks for instance 0 because the node is declared non-repeatable; an InvalidRequest from
		 * the lookup reaches the caller.
		 */
		public NodoDatos getNodoDatos() throws InvalidRequest {
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsNodoDatos() {
			// Gives false both when the lookup throws InvalidRequest and when no instance is
			// returned.
			try {return getNodoDatos() != null;} catch (InvalidRequest ex) {return false;}
		}
	}

	/**
	 * Holds ten simple values followed by four child structures, each set indexed from its own
	 * base.
	 */
	static public class NodoDatos extends ExchangeStructure3 {
		/**
		 * Base for the simple values: offset 0 is id_pafu and offset 9 is from, matching the array
		 * order in the constructor.
		 */
		private int nInitialSimpleDefinition;
		/**
		 * Base for the children: offsets 0 to 3 are lista_usuarios, termicas, ciclos and
		 * hidraulicas, in that order.
		 */
		private int nInitialComplexDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);
			// This order defines the offsets used by every getter below; for example, a new entry
			// placed before from would make getFrom, still at offset 9, read the new entry
			// instead.
			ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_pafu", "", true), 
					new ExchangeVariable_String("tipo_informe", "", true), 
					new ExchangeVariable_String("url_logo", ""), 
					new ExchangeVariable_String("url_grafico", ""), 
					new ExchangeVariable_DateTime("fec_hor_aplicacion", "", true), 
					new ExchangeVariable_String("cod_usu_responsable", "", true), 
					new ExchangeVariable_String("tipo_arranque", ""), 
					new ExchangeVariable_String("asunto", ""), 
					new ExchangeVariable_String("descripcion", ""), 
					new ExchangeVariable_String("from", "", true), 
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);	
			// The four children are appended in a separate call, so their offsets count from
			// nInitialComplexDefinition and not from the simple base.
			ExchangeStructure[] complexDefinitions = {
					new ListaUsuarios(), 
					new Termicas(), 
					new Ciclos(),
					new Hidraulicas()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		public NodoDatos() {
			// Built as non-repeatable, which is why its own getters and the root's getter read
			// only instance 0.
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Each child is single-instance, so every child getter asks for instance 0 of the
		 * definition at base plus its offset.
		 */
		public ListaUsuarios getListaUsuarios() throws InvalidRequest {
			return (ListaUsuarios)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
		public boolean existsListaUsuarios() {
			// False on InvalidRequest or a null instance; the same pattern holds for the other
			// three child checks.
			try {return getListaUsuarios() != null;} catch (InvalidRequest ex) {return false;}
		}
		public Termicas getTermicas() throws InvalidRequest {
			return (Termicas)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}
		public boolean existsTermicas() {
			try {return getTermicas() != null;} catch (InvalidRequest ex) {return false;}
		}
		public Ciclos getCiclos() throws InvalidRequest {
			return (Ciclos)readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0);
		}
		public boolean existsCiclos() {
			try {return getCiclos() != null;} catch (InvalidRequest ex) {return false;}
		}
		public Hidraulicas getHidraulicas() throws InvalidRequest {
			return (Hidraulicas)readFinalStructureForRead(nInitialComplexDefinition + 3).readInstance(0);
		}
		public boolean existsHidraulicas() {
			try {return getHidraulicas() != null;} catch (InvalidRequest ex) {return false;}
		}
		/**
		 * Passes true to readFieldValue, as the Boolean getter in Usuario does, and unboxes the
		 * Long into a primitive long.
		 */
		public long getIdPafu() throws InvalidRequest {
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true);
		}
		public boolean existsIdPafu() {
			// Unlike the String checks, this returns true whenever the read does not throw
			// InvalidRequest; it makes no null comparison.
			try {getIdPafu(); return true;} catch (InvalidRequest ex) {return false;}
		}
		public String getTipoInforme() throws InvalidRequest {
			// String getters pass false and cast without conversion; each matching exists check
			// treats null and InvalidRequest alike as absent.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		public boolean existsTipoInforme() {
			try {return getTipoInforme() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getUrlLogo() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		public boolean existsUrlLogo() {
			try {return getUrlLogo() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getUrlGrafico() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		public boolean existsUrlGrafico() {
			try {return getUrlGrafico() != null;} catch (InvalidRequest ex) {return false;}
		}
		/**
		 * The raw received date is converted using the id of the user in the per-thread SESSION. A
		 * session with a user must therefore be in place before this call.
		 */
		public Date getFecHorAplicacion() throws InvalidRequest {
			// Converts the received date to server time for the session user
			return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
					(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false),
					__CenOpePaFuEnvioNuevoInf__.SESSION.get().getUser().getId());
		}
		/**
		 * Calls the converting getter, so it also depends on the thread's session; exceptions
		 * other than InvalidRequest raised during conversion reach the caller.
		 */
		public boolean existsFecHorAplicacion() {
			try {return getFecHorAplicacion() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getCodUsuResponsable() throws InvalidRequest {
			// Offset 5 follows fec_hor_aplicacion at offset 4 in the constructor array.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}
		public boolean existsCodUsuResponsable() {
			try {return getCodUsuResponsable() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getTipoArranque() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}
		public boolean existsTipoArranque() {
			try {return getTipoArranque() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getAsunto() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}
		public boolean existsAsunto() {
			try {return getAsunto() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getDescripcion() throws InvalidRequest {
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], false);
		}
		public boolean existsDescripcion() {
			try {return getDescripcion() != null;} catch (InvalidRequest ex) {return false;}
		}
		public String getFrom() throws InvalidRequest {
			// Offset 9 is the last of the ten simple entries, the one named from.
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], false);
		}
		public boolean existsFrom() {
			try {return getFrom() != null;} catch (InvalidRequest ex) {return false;}
		}
		
		/**
		 * Single, non-repeatable wrapper whose one child definition, usuario, is repeatable;
		 * callers use the count and the indexed getter together.
		 */
		static public class ListaUsuarios extends ExchangeStructure3 {
			private int nInitialComplexDefinition;

			protected ListaUsuarios(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeStructure[] complexDefinitions = {
						new Usuario()
					};
				// Only one child is appended, so every lookup in this class uses offset 0 from
				// this base.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public ListaUsuarios() {
				// The field name lista_usuarios is fixed here and must match the name the request
				// sends.
				this("lista_usuarios", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Number of usuario instances received; valid indexes for getUsuario run from 0 to
			 * count minus 1, so a count of 3 allows 0, 1 and 2.
			 */
			public int getUsuarioCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			/**
			 * n is passed straight to readInstance with no range check in this method.
			 */
			public Usuario getUsuario(int n) throws InvalidRequest {
				return (Usuario)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			public boolean existsUsuario() {
				// True only when at least one usuario was received; an empty list or an
				// InvalidRequest gives false.
				try {return getUsuarioCount() > 0;} catch (InvalidRequest ex) {return false;}
			}
			
			/**
			 * Repeatable entry whose three values are added through appendFields rather than as
			 * simple definitions, so its getters index the fields array.
			 */
			static public class Usuario extends ExchangeStructure3 {
				private int nInitialField;

				protected Usuario(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					ExchangeVariable[] fields = {
							new ExchangeVariable_String("codigo", "", true), 
							new ExchangeVariable_Boolean("id_grupo", "", true), 
							new ExchangeVariable_String("mail", "", true)
						};
					// Base into fields: offset 0 is codigo, 1 is id_grupo and 2 is mail.
					nInitialField = appendFields(fields);
				}
				public Usuario() {
					// The true flag marks this definition as repeatable, which is what lets
					// ListaUsuarios report a count above one.
					this("usuario", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getCodigo() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}
				public boolean existsCodigo() {
					try {return getCodigo() != null;} catch (InvalidRequest ex) {return false;}
				}
				public boolean getIdGrupo() throws InvalidRequest {
					// id_grupo is a Boolean variable read with true and unboxed to boolean, as in
					// getIdPafu.
					return (Boolean)readFieldValue(fields[nInitialField + 1], true);
				}
				public boolean existsIdGrupo() {
					// Like existsIdPafu, it only checks that the read does not throw
					// InvalidRequest.
					try {getIdGrupo(); return true;} catch (InvalidRequest ex) {return false;}
				}
				public String getMail() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 2], false);
				}
				public boolean existsMail() {
					try {return getMail() != null;} catch (InvalidRequest ex) {return false;}
				}
			}			
		}
			
		/**
		 * Flat group of five Double values with no children; getters return the boxed Double, and
		 * the exists checks treat null as absent.
		 */
		static public class Termicas extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Termicas(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// The last entry is named bruta_pai here but num_bruta_pai in Ciclos, so the two
				// groups expect different names for their fifth value.
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Double("num_pot_nom_bruta", ""), 
						new ExchangeVariable_Double("num_pot_nom_neta", ""), 
						new ExchangeVariable_Double("num_ten_nom_sal", ""), 
						new ExchangeVariable_Double("num_min_tecnico", ""), 
						new ExchangeVariable_Double("bruta_pai", ""), 
					};
				// Offsets 0 to 4 from this base map to the five entries in array order.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);	
			}
			public Termicas() {
				this("termicas", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Reads with false, like every Double getter in this file; only the Long and Boolean
			 * getters pass true.
			 */
			public Double getNumPotNomBruta() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public boolean existsNumPotNomBruta() {
				try {return getNumPotNomBruta() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumPotNomNeta() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			public boolean existsNumPotNomNeta() {
				try {return getNumPotNomNeta() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumTenNomSal() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsNumTenNomSal() {
				try {return getNumTenNomSal() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumMinTecnico() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			public boolean existsNumMinTecnico() {
				try {return getNumMinTecnico() != null;} catch (InvalidRequest ex) {return false;}
			}
			/**
			 * Offset 4 is the entry named bruta_pai.
			 */
			public Double getBrutaPai() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			public boolean existsBrutaPai() {
				try {return getBrutaPai() != null;} catch (InvalidRequest ex) {return false;}
			}
		}
		
		/**
		 * Same five Double slots as Termicas in the same order, differing only in the name of the
		 * fifth entry.
		 */
		static public class Ciclos extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;

			protected Ciclos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Double("num_pot_nom_bruta", ""), 
						new ExchangeVariable_Double("num_pot_nom_neta", ""), 
						new ExchangeVariable_Double("num_ten_nom_sal", ""), 
						new ExchangeVariable_Double("num_min_tecnico", ""), 
						new ExchangeVariable_Double("num_bruta_pai", "")
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);	
			}
			public Ciclos() {
				// Registered under the name ciclos, at child offset 2 of NodoDatos.
				this("ciclos", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public Double getNumPotNomBruta() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public boolean existsNumPotNomBruta() {
				try {return getNumPotNomBruta() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumPotNomNeta() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			public boolean existsNumPotNomNeta() {
				try {return getNumPotNomNeta() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumTenNomSal() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsNumTenNomSal() {
				try {return getNumTenNomSal() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumMinTecnico() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			public boolean existsNumMinTecnico() {
				try {return getNumMinTecnico() != null;} catch (InvalidRequest ex) {return false;}
			}
			/**
			 * Offset 4 is the entry named num_bruta_pai, unlike the matching getter in Termicas.
			 */
			public Double getNumBrutaPai() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
			}
			public boolean existsNumBrutaPai() {
				try {return getNumBrutaPai() != null;} catch (InvalidRequest ex) {return false;}
			}
		}
		 
		/**
		 * Mixes four simple values, three Double and one String, with two repeatable child lists,
		 * each read through a count and an indexed getter.
		 */
		static public class Hidraulicas extends ExchangeStructure3 {
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected Hidraulicas(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);
				// des_regula at offset 3 is a String, while offsets 0 to 2 are Double.
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Double("num_pot_nom_bruta", ""), 
						new ExchangeVariable_Double("num_pot_nom_neta", ""), 
						new ExchangeVariable_Double("num_ten_nom_sal", ""), 
						new ExchangeVariable_String("des_regula", "")
					};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);	
				// Child offset 0 is carac_embal and offset 1 is carac_nominales, in this array
				// order.
				ExchangeStructure[] complexDefinitions = {
						new CaracEmbal(),
						new CaracNominales()
					};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			public Hidraulicas() {
				this("hidraulicas", false, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Number of carac_embal instances; indexes for getCaracEmbal run from 0 to this count
			 * minus 1.
			 */
			public int getCaracEmbalCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
			}
			/**
			 * n goes straight to readInstance with no range check here.
			 */
			public CaracEmbal getCaracEmbal(int n) throws InvalidRequest {
				return (CaracEmbal)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
			}
			public boolean existsCaracEmbal() {
				// False when no carac_embal instance was received or the lookup throws
				// InvalidRequest.
				try {return getCaracEmbalCount() > 0;} catch (InvalidRequest ex) {return false;}
			}
			/**
			 * Same count pattern as carac_embal, at child offset 1.
			 */
			public int getCaracNominalesCount() throws InvalidRequest {
				return readFinalStructureForRead(nInitialComplexDefinition + 1).readInstanceCount();
			}
			public CaracNominales getCaracNominales(int n) throws InvalidRequest {
				return (CaracNominales)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(n);
			}
			public boolean existsCaracNominales() {
				// False for an empty carac_nominales list or an InvalidRequest.
				try {return getCaracNominalesCount() >  0;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumPotNomBruta() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
			}
			public boolean existsNumPotNomBruta() {
				try {return getNumPotNomBruta() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumPotNomNeta() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
			}
			public boolean existsNumPotNomNeta() {
				try {return getNumPotNomNeta() != null;} catch (InvalidRequest ex) {return false;}
			}
			public Double getNumTenNomSal() throws InvalidRequest {
				return (Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
			}
			public boolean existsNumTenNomSal() {
				try {return getNumTenNomSal() != null;} catch (InvalidRequest ex) {return false;}
			}
			/**
			 * Returns a String even though the three values before it are Double, matching its
			 * String definition.
			 */
			public String getDesRegula() throws InvalidRequest {
				return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
			}
			public boolean existsDesRegula() {
				try {return getDesRegula() != null;} catch (InvalidRequest ex) {return false;}
			}
			
			/**
			 * Repeatable entry of thirteen String fields; all values, including the des_ ones,
			 * come back as text with no parsing.
			 */
			static public class CaracEmbal extends ExchangeStructure3 {
				private int nInitialField;

				protected CaracEmbal(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// Only cod_central uses the three-argument constructor form; the other twelve
					// entries use two arguments.
					ExchangeVariable[] fields = {
							new ExchangeVariable_String("cod_central", "", true), 
							new ExchangeVariable_String("cod_embalse", ""), 
							new ExchangeVariable_String("des_caudal_alerta", ""), 
							new ExchangeVariable_String("des_caudal_emerg", ""), 
							new ExchangeVariable_String("des_caudal_manten", ""),
							new ExchangeVariable_String("des_caudal_max_equipo", ""), 
							new ExchangeVariable_String("des_caudal_min_gr_acopl", ""), 
							new ExchangeVariable_String("des_caudal_servidum", ""), 
							new ExchangeVariable_String("des_cota_max_estruc", ""),
							new ExchangeVariable_String("des_cota_min_estruc", ""), 
							new ExchangeVariable_String("des_embalse", ""), 
							new ExchangeVariable_String("des_restric_cota_max", ""), 
							new ExchangeVariable_String("des_restric_cota_min", "")
						};
					// Offsets 0 to 12 from this base follow the array order, from cod_central to
					// des_restric_cota_min.
					nInitialField = appendFields(fields);
				}
				public CaracEmbal() {
					// The true flag makes this definition repeatable, so Hidraulicas reads it by
					// count and index.
					this("carac_embal", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getCodCentral() throws InvalidRequest {
					// Offset 0 is cod_central, the first field appended in the constructor.
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}
				public boolean existsCodCentral() {
					try {return getCodCentral() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getCodEmbalse() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 1], false);
				}
				public boolean existsCodEmbalse() {
					try {return getCodEmbalse() != null;} catch (InvalidRequest ex) {return false;}
				}				
				public String getDesCaudalAlerta() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 2], false);
				}
				public boolean existsDesCaudalAlerta() {
					try {return getDesCaudalAlerta() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCaudalEmerg() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 3], false);
				}
				public boolean existsDesCaudalEmerg() {
					try {return getDesCaudalEmerg() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCaudalManten() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 4], false);
				}
				public boolean existsDesCaudalManten() {
					try {return getDesCaudalManten() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCaudalMaxEquipo() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 5], false);
				}
				public boolean existsDesCaudalMaxEquipo() {
					try {return getDesCaudalMaxEquipo() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCaudalMinGrAcopl() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 6], false);
				}
				public boolean existsDesCaudalMinGrAcopl() {
					try {return getDesCaudalMinGrAcopl() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCaudalServidum() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 7], false);
				}
				public boolean existsDesCaudalServidum() {
					try {return getDesCaudalServidum() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCotaMaxEstruc() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 8], false);
				}
				public boolean existsDesCotaMaxEstruc() {
					try {return getDesCotaMaxEstruc() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesCotaMinEstruc() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 9], false);
				}
				public boolean existsDesCotaMinEstruc() {
					try {return getDesCotaMinEstruc() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesEmbalse() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 10], false);
				}
				public boolean existsDesEmbalse() {
					try {return getDesEmbalse() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesRestricCotaMax() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 11], false);
				}
				public boolean existsDesRestricCotaMax() {
					try {return getDesRestricCotaMax() != null;} catch (InvalidRequest ex) {return false;}
				}
				public String getDesRestricCotaMin() throws InvalidRequest {
					// Offset 12 is the thirteenth and last field, des_restric_cota_min.
					return (String)readFieldValue(fields[nInitialField + 12], false);
				}
				public boolean existsDesRestricCotaMin() {
					try {return getDesRestricCotaMin() != null;} catch (InvalidRequest ex) {return false;}
				}
			}
			
			/**
			 * Repeatable entry whose first field, cod_grupo, is a String and whose other three are
			 * Double.
			 */
			static public class CaracNominales extends ExchangeStructure3 {
				private int nInitialField;

				protected CaracNominales(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bRepeatable, bMandatory);
					// The Double order differs from Termicas and Ciclos: num_min_tecnico comes
					// first here, at offset 1, then the two power values at offsets 2 and 3.
					ExchangeVariable[] fields = {
							new ExchangeVariable_String("cod_grupo", "", true), 
							new ExchangeVariable_Double("num_min_tecnico", ""), 
							new ExchangeVariable_Double("num_pot_nom_bruta", ""), 
							new ExchangeVariable_Double("num_pot_nom_neta", "")
						};
					nInitialField = appendFields(fields);
				}
				public CaracNominales() {
					// Repeatable like carac_embal, so callers loop from 0 to
					// getCaracNominalesCount minus 1.
					this("carac_nominales", true, false);
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				public String getCodGrupo() throws InvalidRequest {
					return (String)readFieldValue(fields[nInitialField + 0], false);
				}
				public boolean existsCodGrupo() {
					try {return getCodGrupo() != null;} catch (InvalidRequest ex) {return false;}
				}
				public Double getNumMinTecnico() throws InvalidRequest {
					// Offset 1 reads num_min_tecnico, not num_pot_nom_bruta as offset 0 does in
					// the flat groups.
					return (Double)readFieldValue(fields[nInitialField + 1], false);
				}
				public boolean existsNumMinTecnico() {
					try {return getNumMinTecnico() != null;} catch (InvalidRequest ex) {return false;}
				}
				public Double getNumPotNomBruta() throws InvalidRequest {
					return (Double)readFieldValue(fields[nInitialField + 2], false);
				}
				public boolean existsNumPotNomBruta() {
					try {return getNumPotNomBruta() != null;} catch (InvalidRequest ex) {return false;}
				}
				public Double getNumPotNomNeta() throws InvalidRequest {
					// Offset 3 is num_pot_nom_neta, the last of the four fields.
					return (Double)readFieldValue(fields[nInitialField + 3], false);
				}
				public boolean existsNumPotNomNeta() {
					try {return getNumPotNomNeta() != null;} catch (InvalidRequest ex) {return false;}
				}	
			}
		}
	}
}
