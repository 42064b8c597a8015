/*
 * Describes the layout of an update request for an S6 configuration and gives typed read access to
 * it. The root structure __CenSapUpdateS6Config__ holds five child structures in a fixed order: a
 * single Data block of scalar fields, then four wrappers. Three of the wrappers hold rows with the
 * same characteristic code, check and alarm fields, and the fourth holds mail recipient rows. Each
 * structure records, while it is being built, the index at which its own definitions start. Every
 * getter reads at that index plus a fixed offset, so the order of each definition array is part of
 * the contract. Values come back as boxed Long, String or Boolean through inherited framework
 * calls that declare InvalidRequest.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Boolean;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Accessors a handler uses to reach each of the five child blocks of the update request, each
 * declaring InvalidRequest.
 */
public interface ICenSapUpdateS6ConfigRequest extends Request, IValidable 
{
	public Data getData() throws InvalidRequest;


	public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest;


	public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest;


	public CharacteristicNothing getCharacteristicNothing() throws InvalidRequest;


	public DestinataryMail getDestinataryMail() throws InvalidRequest;

		
	public class __CenSapUpdateS6Config__ extends ExchangeStructure
	{
		/**
		 * Position of the first of this root's five child definitions; the getters below add
		 * offsets 0 to 4 to it.
		 */
		private int nInitialComplexDefinition;

		
		protected __CenSapUpdateS6Config__(String strName, boolean bRepeatable,
			boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			// Order matters: Data is offset 0, CharacteristicControlView 1,
			// CharacteristicVerification 2, CharacteristicNothing 3 and DestinataryMail 4,
			// matching the getters below.
			ExchangeStructure[] complexDefinitions = {
				new Data(),
				new CharacteristicControlView(),
				new CharacteristicVerification(),
				new CharacteristicNothing(),
				new DestinataryMail() };

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}
		

		/**
		 * Default root named CenSapUpdateS6Config with both flags false; the arranger is attached
		 * only after this(...) has appended all five child definitions.
		 */
		public __CenSapUpdateS6Config__()
		{
			this("CenSapUpdateS6Config", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public Data getData() throws InvalidRequest
		{
			// readInstance(0) returns the first instance only; if the array order above changes,
			// this cast throws ClassCastException instead of returning the wrong block.
			return (Data)readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(0);
		}


		public CharacteristicControlView getCharacteristicControlView() throws InvalidRequest
		{
			return (CharacteristicControlView)readFinalStructureForRead(
				nInitialComplexDefinition + 1).readInstance(0);
		}


		public CharacteristicVerification getCharacteristicVerification() throws InvalidRequest
		{
			// Offset 2 lands on the third entry of the array above; if nInitialComplexDefinition
			// is 0, the read is at position 2, the CharacteristicVerification definition.
			return (CharacteristicVerification)readFinalStructureForRead(
				nInitialComplexDefinition + 2).readInstance(0);
		}


		public CharacteristicNothing getCharacteristicNothing() throws InvalidRequest
		{
			return (CharacteristicNothing)readFinalStructureForRead(
				nInitialComplexDefinition + 3).readInstance(0);
		}


		public DestinataryMail getDestinataryMail() throws InvalidRequest
		{
			return (DestinataryMail)readFinalStructureForRead(
				nInitialComplexDefinition + 4).readInstance(0);
		}

	}

	/**
	 * Flat block of ten scalar fields describing the configuration; a field named optimist_lock
	 * also appears in the result's Data block.
	 */
	public class Data extends ExchangeStructure
	{
		/**
		 * Start index of this block's fields in the inherited simpleDefinitions array.
		 */
		private int nInitialSimpleDefinition;

		protected Data(String strName, boolean bRepeatable, 
			boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			// Getter offsets follow this order, id_config at 0 through modified_Pway at 9, so
			// inserting or moving a field shifts every later getter. activo and activo_Pway are
			// Long values, while modified_Pway is the only Boolean.
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_config", "", true),
				new ExchangeVariable_Long("id_secuencial_elementos", "", true),
				new ExchangeVariable_String("name", "", true),
				new ExchangeVariable_String("cod_tipo_informe", "", true),
				new ExchangeVariable_Long("optimist_lock", "", true),
				new ExchangeVariable_String("description", "Descripcion sintetica", true),
				new ExchangeVariable_Long("logo", "Logo del informe", true),
				new ExchangeVariable_Long("activo", "Indica si es activo o no", true),
				new ExchangeVariable_Long("activo_Pway", "Indica si esta activo el Pway", true),
				new ExchangeVariable_Boolean("modified_Pway", "Indica si se ha modificado algun campo que afecte al Pway", true)};

			// The getters read the inherited simpleDefinitions array, not this local one, at the
			// returned index plus a fixed offset.
			nInitialSimpleDefinition = appendSimpleDefinitions(
				simpleDefinitions);
		}


		public Data()
		{
			this("Data", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public Long getIdConfig() throws InvalidRequest
		{
			return((Long)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 0], false));
		}


		public Long getIdSecuencialElementos() throws InvalidRequest
		{
			return((Long)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 1], false));
		}


		public String getName() throws InvalidRequest
		{
			return((String)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 2], false));
		}


		public String getCodTipoInforme() throws InvalidRequest
		{
			return((String)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 3], false));
		}


		/**
		 * Offset 4 is optimist_lock, the fifth entry of the array above.
		 */
		public Long getOptimistLock() throws InvalidRequest
		{
			return((Long)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 4], false));
		}


		public String getDescription() throws InvalidRequest
		{
			return((String)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 5], false));
		}


		public Long getLogo() throws InvalidRequest
		{
			return((Long)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 6], false));
		}


		public Long getActivo() throws InvalidRequest
		{
			return((Long)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 7], false));
		}


		public Long getActivoPway() throws InvalidRequest
		{
			return((Long)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 8], false));
		}


		public Boolean getModifiedPway() throws InvalidRequest
		{
			// Offset 9 is the last entry of the array, so this is the highest offset Data may use.
			return((Boolean)readFieldValue(simpleDefinitions[
				nInitialSimpleDefinition + 9], false));
		}

	}

	/**
	 * Wrapper that holds one row definition, control_view, whose instances are counted and read by
	 * row index.
	 */
	public class CharacteristicControlView extends ExchangeStructure
	{
		/**
		 * Start index of the single row definition; both methods below use offset 0.
		 */
		private int nInitialComplexDefinition;

		protected CharacteristicControlView(String strName, boolean bRepeatable, 
			boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new ControlView(),
				};

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}


		public CharacteristicControlView()
		{
			this("characteristic_control_view", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		/**
		 * Number of control_view instances present; use it to bound the row index passed to
		 * getControlView.
		 */
		public int getControlViewCount() throws InvalidRequest
		{
			return(readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount());
		}


		/**
		 * nRow selects an instance of the one row definition at offset 0, so rows run from 0 to
		 * getControlViewCount() minus one.
		 */
		public ControlView getControlView(int nRow) throws InvalidRequest
		{
			return (ControlView)readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(nRow);
		}

		/**
		 * Row of characteristic_code, characteristic_check and generate_alarm; unlike Data, these
		 * fields are built with the two-argument constructors.
		 */
		public static class ControlView extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected ControlView(String strName, boolean bRepeatable, 
				boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("characteristic_code", ""),
					new ExchangeVariable_Long("characteristic_check", ""),
					new ExchangeVariable_Long("generate_alarm", "")};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					simpleDefinitions);
			}


			public ControlView()
			{
				// Built with both flags true, unlike the wrappers and Data, which pass false.
				this("control_view", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			public String getCharacteristicCode() throws InvalidRequest
			{
				// Offsets 0 to 2 here mean the same fields as in Verification and Nothing, whose
				// definition arrays are identical.
				return((String)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 0], false));
			}


			public Long getCharacteristicCheck() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 1], false));
			}


			public Long getGenerateAlarm() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 2], false));
			}

		}


	}

	/**
	 * Same shape as CharacteristicControlView, but its row definition is named verification.
	 */
	public class CharacteristicVerification extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected CharacteristicVerification(String strName, boolean bRepeatable, 
			boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Verification(),
				};

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}


		public CharacteristicVerification()
		{
			this("characteristic_verification", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		/**
		 * Count of verification rows, the upper bound for nRow in getVerification.
		 */
		public int getVerificationCount() throws InvalidRequest
		{
			return(readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount());
		}


		public Verification getVerification(int nRow) throws InvalidRequest
		{
			return (Verification)readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(nRow);
		}

		/**
		 * Row with the same three fields and order as ControlView, under the name verification.
		 */
		public static class Verification extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Verification(String strName, boolean bRepeatable, 
				boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("characteristic_code", ""),
					new ExchangeVariable_Long("characteristic_check", ""),
					new ExchangeVariable_Long("generate_alarm", "")};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					simpleDefinitions);
			}


			public Verification()
			{
				this("verification", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			public String getCharacteristicCode() throws InvalidRequest
			{
				return((String)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 0], false));
			}


			public Long getCharacteristicCheck() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 1], false));
			}


			public Long getGenerateAlarm() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 2], false));
			}

		}


	}

	/**
	 * Same shape as the other characteristic wrappers, but its row definition is named nothing.
	 */
	public class CharacteristicNothing extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected CharacteristicNothing(String strName, boolean bRepeatable, 
			boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Nothing(),
				};

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}


		public CharacteristicNothing()
		{
			this("characteristic_nothing", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		/**
		 * Count of nothing rows, the upper bound for nRow in getNothing.
		 */
		public int getNothingCount() throws InvalidRequest
		{
			return(readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount());
		}


		public Nothing getNothing(int nRow) throws InvalidRequest
		{
			return (Nothing)readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(nRow);
		}

		/**
		 * Row with the same three fields and order as ControlView, under the name nothing.
		 */
		public static class Nothing extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Nothing(String strName, boolean bRepeatable, 
				boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_String("characteristic_code", ""),
					new ExchangeVariable_Long("characteristic_check", ""),
					new ExchangeVariable_Long("generate_alarm", "")};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					simpleDefinitions);
			}


			public Nothing()
			{
				this("nothing", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			public String getCharacteristicCode() throws InvalidRequest
			{
				return((String)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 0], false));
			}


			public Long getCharacteristicCheck() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 1], false));
			}


			public Long getGenerateAlarm() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 2], false));
			}

		}


	}

	/**
	 * Wrapper for recipient rows named destinatary, read by index and bounded by
	 * getDestinataryCount.
	 */
	public class DestinataryMail extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected DestinataryMail(String strName, boolean bRepeatable, 
			boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);

			ExchangeStructure[] complexDefinitions = {
				new Destinatary(),
				};

			nInitialComplexDefinition = appendComplexDefinitions(
				complexDefinitions);
		}


		public DestinataryMail()
		{
			this("destinatary_mail", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}


		public int getDestinataryCount() throws InvalidRequest
		{
			return(readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstanceCount());
		}


		/**
		 * nRow selects an instance of the single destinatary definition at offset 0.
		 */
		public Destinatary getDestinatary(int nRow) throws InvalidRequest
		{
			return (Destinatary)readFinalStructureForRead(
				nInitialComplexDefinition + 0).readInstance(nRow);
		}

		public static class Destinatary extends ExchangeStructure
		{
			private int nInitialSimpleDefinition;

			protected Destinatary(String strName, boolean bRepeatable, 
				boolean bMandatory)
			{
				super(strName, bMandatory, bRepeatable);

				// Per their descriptions, id_correo_electronico is filled for a user,
				// id_correo_grupo for a group, and email for an external recipient.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_correo_electronico", "Si es un usuario, ira relleno este campo"),
					new ExchangeVariable_Long("id_correo_grupo", "Si es un grupo, ira relleno este campo"),
					new ExchangeVariable_String("email", "Si es un usuario externo, ira relleno este campo")};

				nInitialSimpleDefinition = appendSimpleDefinitions(
					simpleDefinitions);
			}


			public Destinatary()
			{
				this("destinatary", true, true);
				writeArranger(new StructureArrangerNudeImpl(this));
			}


			public Long getIdCorreoElectronico() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 0], false));
			}


			public Long getIdCorreoGrupo() throws InvalidRequest
			{
				return((Long)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 1], false));
			}


			/**
			 * Offset 2, the last of the three recipient fields.
			 */
			public String getEmail() throws InvalidRequest
			{
				return((String)readFieldValue(simpleDefinitions[
					nInitialSimpleDefinition + 2], false));
			}

		}


	}


}
