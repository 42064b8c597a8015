/*
 * Declares the read side of the cenope_cota_group request and the exchange structures behind it.
 * __CenopeCotaGroup__ registers four simple variables (id_group, des_group, optimist_lock,
 * deleted) and then one nested Users structure, keeping the index where each block starts. Every
 * getter reads that start index plus a fixed offset, so the getter offsets must follow the order
 * of the definition arrays. Users holds a repeatable user element, and each user carries an
 * id_user. Each existsX method calls its getter and returns false both for a null value and when
 * the getter throws InvalidRequest.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenopeCotaGroupRequest extends Request, IValidable
{
	public Users getUsers() throws InvalidRequest;
	public boolean existsUsers();
	public Long getIdGroup() throws InvalidRequest;
	public boolean existsIdGroup();
	public String getDesGroup() throws InvalidRequest;
	public boolean existsDesGroup();
	public Long getOptimistLock() throws InvalidRequest;
	public boolean existsOptimistLock();
	public Long getDeleted() throws InvalidRequest;
	public boolean existsDeleted();

	static class __CenopeCotaGroup__ extends ExchangeStructure3
	{
		/**
		 * Index returned by appendSimpleDefinitions where this structure's four variables begin in
		 * the inherited simpleDefinitions; offsets 0 to 3 in the getters are relative to it.
		 */
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenopeCotaGroup__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			// Array order fixes the getter offsets, from 0 for id_group to 3 for deleted. Only
			// id_group is built with the extra true argument. A new field must be appended here
			// and read at the next offset.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
			{
				new ExchangeVariable_Long("id_group", "", true),
				new ExchangeVariable_String("des_group", ""),
				new ExchangeVariable_Long("optimist_lock", ""),
				new ExchangeVariable_Long("deleted", "")
			};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// The Users child is appended after the simple variables and gets its own start index
			// in the complex definitions.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new Users()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenopeCotaGroup__()
		{
			// Delegates with false for both repeatable and mandatory, and installs the arranger
			// only after every definition has been registered.
			this("cenope_cota_group", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		public Users getUsers() throws InvalidRequest
		{
			// users is not repeatable, so only instance 0 is read; the individual users sit inside
			// it.
			return (Users)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		
		}
		public boolean existsUsers()
		{
			try
			{
				return getUsers() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public Long getIdGroup() throws InvalidRequest
		{
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);		
		}
		public boolean existsIdGroup()
		{
			try
			{
				return getIdGroup() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public String getDesGroup() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);		
		}
		public boolean existsDesGroup()
		{
			try
			{
				return getDesGroup() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public Long getOptimistLock() throws InvalidRequest
		{
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);		
		}
		public boolean existsOptimistLock()
		{
			try
			{
				return getOptimistLock() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


		public Long getDeleted() throws InvalidRequest
		{
			// Offset 3 is deleted, the last entry of the simple array.
			return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);		
		}
		public boolean existsDeleted()
		{
			try
			{
				return getDeleted() != null;
			} catch (InvalidRequest ex) {
				return false;
			}
		}


	}

	static class Users extends ExchangeStructure3
	{
		/**
		 * Start index of the single User child in the inherited complex definitions.
		 */
		private int nInitialComplexDefinition;

		protected Users(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);

			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new User()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Users()
		{
			this("users", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}


		public int getUserCount() throws InvalidRequest
		{
			// Counts the user instances that were read for the repeatable User child; existsUser
			// checks that this count is above zero.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}
		public User getUser(int nIndex) throws InvalidRequest
		{
			return (User)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIndex);
		
		}
		public boolean existsUser()
		{
			try
			{
				// An empty list and a read failure both give false.
				return getUserCount() > 0;
			} catch (InvalidRequest ex) {
				return false;
			}
		}

		static public class User extends ExchangeStructure3
		{
			private int nInitialSimpleDefinition;

			protected User(String strName, boolean bRepeatable, boolean bMandatory)
			{
				super(strName, bRepeatable, bMandatory);

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
				{
					new ExchangeVariable_Long("id_user", "")
				};
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			public User()
			{
				// true makes user repeatable, so Users reaches it by count and index instead of
				// instance 0.
				this("user", true, false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}


			public Long getIdUser() throws InvalidRequest
			{
				return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);		
			}
			public boolean existsIdUser()
			{
				try
				{
					return getIdUser() != null;
				} catch (InvalidRequest ex) {
					return false;
				}
			}


		}

	}

}
